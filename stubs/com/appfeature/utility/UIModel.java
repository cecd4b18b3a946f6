package com.appfeature.utility;

/**
 * Stand-in for the version dialog's content type; the app only passes it on.
 */
public class UIModel {
}
