/*
 * Every screen's onCreate runs this through super first, painting the window's decor view with
 * MyApplication.backgroundColor so the colour shows behind whatever layout the screen sets.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import letest.ncertbooks.MyApplication;

/**
 * Base of the app's screens: each window takes the app-wide day/night background colour.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(MyApplication.backgroundColor);
    }
}
