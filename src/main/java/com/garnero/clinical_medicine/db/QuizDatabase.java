/*
 * Abstract Room database exposing a FavoriteDao and a public static field that can hold one
 * instance.
 */
package com.garnero.clinical_medicine.db;

import androidx.room.RoomDatabase;

import app.favorite.FavoriteDao;

public abstract class QuizDatabase extends RoomDatabase {

    public static  QuizDatabase instance;

    public abstract FavoriteDao quizDao();

}
