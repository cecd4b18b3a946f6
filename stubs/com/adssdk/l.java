package com.adssdk;

/**
 * Stand-in for the ads SDK's second activity base, the same ad-free screen as BaseAdsActivity.
 */
public class l extends BaseAdsActivity {
}
