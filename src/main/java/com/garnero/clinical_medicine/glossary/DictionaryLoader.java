/*
 * Reads the glossary asset, decrypts each sealed entry into a Glossary and appends the results to
 * the list of the fragment reached through holder. It then posts the list setup to that fragment's
 * handler. The posted step runs whether or not decoding succeeded, so the adapter is always built
 * over whatever holder.fragment.glossaries holds at that moment.
 */
package com.garnero.clinical_medicine.glossary;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import crypto.DesKeyProvider;

import dictionary.GlossaryAdapter;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

public class DictionaryLoader implements Runnable{

    public final DictionarySearchModeFragment.Holder holder;

    public DictionaryLoader(DictionarySearchModeFragment.Holder holder) {this.holder = holder;}

    @Override
    public void run() {

        try{
            InputStream  is   = holder.fragment.getContext().getAssets().open("glossary_2/all_dictionary_words.txt");
            ObjectInputStream ois = new ObjectInputStream(is);

            // Get the serialized data (the data is decrypted also)
            List<SealedObject> serializedList = (List<SealedObject>) ois.readObject ();
            Cipher cipher = Cipher.getInstance ("DES");
            Key key = DesKeyProvider.getKey();
            cipher.init (Cipher.DECRYPT_MODE,key);
            List<Glossary> glossaries = new ArrayList<>();

            // SealedObject.getObject decrypts each entry with the cipher initialised above and
            // deserializes it. A wrong key or a corrupt entry throws, and control moves to the
            // catch.
            for(SealedObject o:serializedList){
                glossaries.add((Glossary)o.getObject(cipher));
            }
            // Entries are collected in a local list first, so a failure partway through adds
            // nothing from this run to the fragment's list.
            holder.fragment.glossaries.addAll(glossaries);
            ois.close();
            is.close();

        }catch(Exception e){
            e.printStackTrace();
        }
        // This is posted outside the try, so the loading indicators are hidden after a failed load
        // as well as a good one.
        holder.fragment.handler.post(() -> {
            holder.fragment.adapter = new GlossaryAdapter(holder.fragment.glossaries, holder.fragment.favoriteRepository, holder.fragment.favoriteIds, holder.fragment);
            holder.fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.fragment.getActivity()));
            holder.fragment.binding.recyclerView.setAdapter(holder.fragment.adapter);
            holder.fragment.setLoadingVisibility(View.GONE);
            holder.fragment.binding.progress.setVisibility(View.GONE);
        });

    }
}
