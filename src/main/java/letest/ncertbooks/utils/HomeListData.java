/*
 * Static in-memory store for home-screen ids and class lists, shared by every caller for the life
 * of the process. The id 790 returned by getHomeIdsArrayList is also the key under which
 * getHomeAllData files its ordered class map, which links the two lookups. hashMaps stays null
 * until addInitHomeListDataHasMap runs.
 */
package letest.ncertbooks.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import letest.ncertbooks.model.ClassModel;

public class HomeListData {
    private static ArrayList<Integer> homeIdsArrayList = new ArrayList<>();
    public static HashMap<Integer, ClassModel> hashMaps;
    public static int BOARD_10_CAT_ID = 0;
    public static int BOARD_12_CAT_ID = 0;
    private static HashMap<Integer, Boolean> isSubjectshow = new HashMap<>();



    private static HashMap<Integer, LinkedHashMap<Integer, String>> textBooksData = new HashMap<>();



    public static ArrayList<Integer> getHomeIdsArrayList() {

        // The list is rebuilt on every call and the same list object is returned, so a caller
        // holding an earlier result sees it reset.
        addHomeIdsArrayList();

        return homeIdsArrayList;
    }

    public static HashMap<Integer, ArrayList<ClassModel>> getChapterWiseData() {
        return new HashMap<>();
    }

    public static HashMap<Integer, ClassModel> getFullHomedata() {
        return hashMaps;
    }

    public static void addHomeIdsArrayList() {
        homeIdsArrayList.clear();
        homeIdsArrayList.add(790);
    }

    public static void addInitHomeListDataHasMap() {
        hashMaps = new HashMap<>();
    }


    public static void addAllClassesData() {
        textBooksData.clear();

        // Insertion order is kept, so callers iterate the classes from XII down to VII.
        LinkedHashMap<Integer,String> hashMap = new LinkedHashMap<>();

        hashMap.put(792,"Class XII");
        hashMap.put(795,"Class XI");
        hashMap.put(796,"Class X");
        hashMap.put(1306,"Class IX");
        hashMap.put(1308,"Class VIII");
        hashMap.put(1310,"Class VII");

        textBooksData.put(790, hashMap);
    }


    public static HashMap<Integer, LinkedHashMap<Integer, String>> getHomeAllData() {
        // Filled lazily on first use; after that the cached map is returned without being rebuilt.
        if(textBooksData.size()==0){
            addAllClassesData();
        }

        return textBooksData;
    }
}
