package com.garnero.clinical_medicine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import f.i_2;

import splash.SplashKeepCondition;

/**
 * Splash screen that hands straight off to MainActivity. The k0 object chosen for the running
 * Android version wraps the activity's setup.
 */
public class SplashActivity extends i_2 {
    public static final int startFlags = 0;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        k0.b_2 splashScreen;
        // Android 12 (API 31) and later use k0.c_2; older versions use k0.b_2.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
            splashScreen = new k0.c_2( this );
        } else {
            splashScreen = new k0.b_2( this );
        }

        // a() is called before super.onCreate and b() after it; keep that order.
        splashScreen.a();
        super.onCreate( savedInstanceState );
        splashScreen.b( SplashKeepCondition.INSTANCE );

        // Finishing right after the start keeps this screen out of the back stack.
        Intent intent = new Intent( getApplicationContext(), MainActivity.class );
        startActivity( intent );
        finish();
    }
}
