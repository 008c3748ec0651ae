/*
 * A serializable question record read back from the sealed question assets; after deserialization
 * only favorite can be changed.
 */
package com.garnero.clinical_medicine.questions;

import java.io.Serializable;

public class Question implements Serializable{
    /**
     * Must equal the value used when the assets were written, or deserializing them fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -4549217627834431673L;
    private int id;
    private String questionText;
    private String questionAnswer;
    private String answerImageName;
    private int favorite;

    public int getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getAnswerImageName() {
        return answerImageName;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
