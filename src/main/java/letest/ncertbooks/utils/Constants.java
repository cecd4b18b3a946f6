/*
 * Each getter builds a new HashSet on every call, so a caller can change the set it receives
 * without affecting any later caller.
 */
package letest.ncertbooks.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Id sets that route a tap in ClassesActivity's lists, and the apps whose lists show no images.
 */
public class Constants {

    /** Lists and classes whose books open directly, with no subject list before them. */
    public static Set<Integer> getclassWithoutSubjects() {
        // The ids are fixed here; adding one to a set changes how ClassesActivity routes that id.
        return new HashSet<>(Arrays.asList(1308, 1310));
    }

    /** Classes whose subjects have subjects of their own. */
    public static Set<Integer> getSubjects() {
        return new HashSet<>(Arrays.asList(792, 795));
    }

    /** Package names of the apps whose class lists show no images. */
    public static Set<String> getHideImageForClassesActivity() {
        return new HashSet<>(Arrays.asList("latest.rdsharmasolution"));
    }
}
