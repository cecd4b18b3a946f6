package com.adssdk;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ads SDK's activity base. It shows no interstitial or banner ads; screens get
 * the plain AppCompatActivity behaviour.
 */
public class BaseAdsActivity extends AppCompatActivity {
}
