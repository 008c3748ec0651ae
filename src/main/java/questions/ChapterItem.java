/*
 * Holds a chapter's display title and the asset name of its question file, and builds the fixed
 * chapter list that ChapterAdapter displays and indexes.
 */
package questions;

import java.util.ArrayList;
import java.util.List;

public class ChapterItem {

    /**
     * Shown as the row text in ChapterAdapter, which also passes it on as the toolbar title.
     */
    public String title;
    /**
     * Passed on as the navigation argument useful_questions_file_name when the row is tapped.
     */
    public String fileName;

    public ChapterItem(String title, String fileName) {
        this.title = title;
        this.fileName = fileName;
    }

    /**
     * Builds a new list of 23 chapters on each call, so callers may modify it freely. Index i
     * holds chapteri+1.txt, for example index 0 holds chapter1.txt. ChapterAdapter uses the index
     * as the chapter number and asks for access only beyond index 2, so the first three entries
     * open without a check. Reordering the entries changes which chapters are free and which
     * number each one receives.
     */
    public static List<ChapterItem> getChapters() {
        List<ChapterItem> chapterItems = new ArrayList<>();
        chapterItems.add(new ChapterItem("Ethics & Communication", "chapter1.txt"));
        chapterItems.add(new ChapterItem("Molecular Cell Biology & Genetic Disorders", "chapter2.txt"));
        chapterItems.add(new ChapterItem("Clinical Immunology", "chapter3.txt"));
        chapterItems.add(new ChapterItem("Infectious Diseases, Tropical Medicine & Sexually Transmitted Infection", "chapter4.txt"));
        chapterItems.add(new ChapterItem("Nutrition", "chapter5.txt"));
        chapterItems.add(new ChapterItem("Gastrointestinal Disease", "chapter6.txt"));
        chapterItems.add(new ChapterItem("Liver, Biliary Tract & Pancreatic Disease", "chapter7.txt"));
        chapterItems.add(new ChapterItem("Haematological Disease", "chapter8.txt"));
        chapterItems.add(new ChapterItem("Malignant Disease", "chapter9.txt"));
        chapterItems.add(new ChapterItem("Rheumatology & Bone Disease", "chapter10.txt"));
        chapterItems.add(new ChapterItem("Renal Disease", "chapter11.txt"));
        chapterItems.add(new ChapterItem("Water, Electrolytes & Acid–base Balance", "chapter12.txt"));
        chapterItems.add(new ChapterItem("Cardiovascular Disease", "chapter13.txt"));
        chapterItems.add(new ChapterItem("Respiratory Disease", "chapter14.txt"));
        chapterItems.add(new ChapterItem("Intensive Care Medicine", "chapter15.txt"));
        chapterItems.add(new ChapterItem("Drug Therapy & Poisoning", "chapter16.txt"));
        chapterItems.add(new ChapterItem("Environmental Medicine", "chapter17.txt"));
        chapterItems.add(new ChapterItem("Endocrine Disease", "chapter18.txt"));
        chapterItems.add(new ChapterItem("Diabetes Mellitus & other Disorders of Metabolism", "chapter19.txt"));
        chapterItems.add(new ChapterItem("The Special Senses", "chapter20.txt"));
        chapterItems.add(new ChapterItem("Neurological Disease", "chapter21.txt"));
        chapterItems.add(new ChapterItem("Psychological Medicine", "chapter22.txt"));
        chapterItems.add(new ChapterItem("Skin Disease", "chapter23.txt"));
        return chapterItems;
    }
}
