package com.garnero.clinical_medicine;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

import splash.SplashKeepCondition;

/**
 * Splash screen that hands straight off to MainActivity. The SplashScreen chosen for the running
 * Android version wraps the activity's setup.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int startFlags = 0;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        // installSplashScreen picks the Android 12 (API 31) implementation itself on later versions.
        // It is called before super.onCreate and the condition is set after it; keep that order.
        SplashScreen splashScreen = SplashScreen.installSplashScreen( this );
        super.onCreate( savedInstanceState );
        splashScreen.setKeepOnScreenCondition( SplashKeepCondition.INSTANCE );

        // Finishing right after the start keeps this screen out of the back stack.
        Intent intent = new Intent( getApplicationContext(), MainActivity.class );
        startActivity( intent );
        finish();
    }
}
