package com.appfeature.utility;

/**
 * Stand-in for the remote-feature result type; the app only passes it on.
 */
public class RemoteModel {
}
