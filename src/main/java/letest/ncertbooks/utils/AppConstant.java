/*
 * Shared constants for intent extras, preference keys, display labels, test defaults and numeric
 * codes used across the app. Because they sit in an interface, every field is implicitly public,
 * static and final, and nested interfaces group the user-profile preference keys and the
 * notification extras. Several names share a value, so those names read and write the same key and
 * can be used interchangeably.
 */
package letest.ncertbooks.utils;

public interface AppConstant {
    /**
     * Fits in an int, since 999999999 is below Integer.MAX_VALUE of 2147483647.
     */
    int MAX_VALUE = 999999999;
    /**
     * Int encoding of booleans: 1 for true and 0 for false.
     */
    int INT_TRUE = 1;
    int INT_FALSE = 0;
    int SUBJECTACTIVITY = 2;
    int BOOKSACTIVITY = 3;
    int ID_RATING_APP = -10;
    boolean IS_RATING_ENABLED = true;
    boolean IS_ADS_ENABLED = true;
    String ID = "id";
    String URL = "url";
    String NAME = "name";
    String TITLE = "title";
    String DES = "des";
    String IMAGE ="image";
    String POSITION ="position";
    String CAT_ID ="cat_id";
    String SUBJECT_ID = "subject_id";
    String BACK_BUTTON = "back_button";
    String IS_SUB_CATEGORY = "is_sub_category";
    String TABS_SHOW = "tabs_show";
    String DATA = "data";
    String RESULT_DATA = "result_data";
    String LANG="langids";
    String IS_CONTENT_ARTICLE ="IS_CONTENT_ARTICLE";
    String BOOKS_AND_SOLUTIONS ="Books & Solutions";


    /**
     * final fixes only the array reference; its elements can still be reassigned at run time.
     */
    String HOME_TITLE_ARRAY[] ={"NCERT Books & Solutions","Books & Solutions","CBSE","6th - 12th Test","Scholarship & Olympiad","Competitive Exam","JEE","NEET"};

    String SUBJECTID = "subjectId";
    String SUBJECTNAME = "subjectName";
    String CATEGORY = "Category";
    String CLASS10 = "X Class";
    String CLASS12 = "XII Class";
    String ENGLUSH = "ENGLISH";
    String HINDI = "HINDI";
    String MARATHI = "MARATHI";
    String URDU = "URDU";

    String BOOKS = "BOOKS";
    String SOLUTION = "solution";
    String CHAPTER_WISE ="Chapter Wise";
    String IMPORTANT_QUESTION = "Important Question";
    String PREVIOUS_PAPER = "Previous Paper";
    String SAMPLE_PAPER = "Sample Paper";
    String YEAR_PAPER = "Year Wise";
    String NOTES = "Notes";
    String IS_MOCK_WITH_DIRECTION = "isMockWithDirection";
    String DISABLE_FIRST_ROW = "isDisableFirstRow";
    String IS_SUBJECT_AGAIN_OPEN = "isSubjectAgainOpen";
    /**
     * Test defaults are kept as strings, so callers must parse them before any arithmetic; the
     * instruction text below matches them, with a time of "0" for unlimited, "1" mark per question
     * and "0" negative marks.
     */
    String DEFAULT_TEST_TIME ="0";
    String DEFAULT_NEGATIVE_MARKS="0";
    String DEFAULT_QUEST_MARKS ="1";
    String DEFAULT_TEST_MARKS ="0";
    /**
     * Each point is followed by a blank line because of the doubled newline.
     */
    String DEFAULT_INSTRUCTION ="1. Unlimited Test Time. Test Timer starts from 0\n\n"+
            "2. Each question is of 1 marks.\n\n"+
            "3. No Negative Marking\n\n"+
            "4. You can view your Score & Rank after submitting the test.\n\n"+
            "5. Rank is calculated on the basis of Marks Scored & Time";





    String INETRNETISSUE = "Check Internet connection to Download Files";

    String CHAPTER_TITLE="chapter_title";
    String CLASS_TITLE="class_title";


    String IMAGE_URL ="image_url";

    String VIDEO_COURSES_SELFSTUDY= "Video Courses";










   String DOWNLOAD_ERROR_MESSAGE ="Download files not found.";
   String Download_Separate = "->";
   String NOTIFICATION = "notification";
   String FROM_NOTIFICATION = "from_notification";
   String HOST_DOMAIN ="https://study-portal.example/";

    String HOST_MAIN       ="translater_host";
    String HOST_COMMON     ="common_host";
    String HOST_TYPE       ="host_type";
    /**
     * Both names hold the same key string, so either one reads the same preference.
     */
    String TRANSLATER_HOST_2 = "translater_host_2";
    String HOST_TRANSLATOR_2 = "translater_host_2";

      String NUM_QUE = "num_que";
      String COUNT_QUE = "que";


    /**
     * Has the same value as CAT_ID, so the two are interchangeable as keys.
     */
    String CATID="cat_id";
    String SUBCATID="sub_cat_id";
    String BOOKID ="bookid";
    String BOOKTYPE ="booktype";
   String classId ="classid";

    String isAdvanced ="isadvanced";
    String isShowRecentDownloaded = "isShowRecentDownloaded";
   String TAG_DOWNLOAD ="tag_download";

    String WEB_VIEW = "web_view";
    String imageName = "imagename";
    String downloadDirectory = "NCERTBOOKS_DOWNLOADS";
    String FILE_PATH = "file_path";
    String isbookmark ="isbookmark";
    String CHAPTER_ID ="chapter_id";
    String FRAGMENT_NAME = "fragment_name";
    String MOCK_DATA ="mock_data";
    String QUERY ="query";
    String TITLE_SUB_CAT ="title_sub_cat";
    String MCQ_TYPE ="mcq_type";
    int MCQ_TYPE_CAT =0;
    int MCQ_TYPE_SUB_CAT =1;
    int ENGLISH_MOCK_TEST_ID =6;
    int MISCELLANEOUSID =1466;
    String ismiscellaneous ="miscellaneous";


    /**
     * Keys for user profile values kept in preferences, grouped under AppConstant.SharedPref.
     */
    interface  SharedPref{
        String USER_ID_AUTO = "auto_id";
        String USER_UID = "userUid";
        String USER_NAME = "userName";
        String USER_EMAIL = "userEmail";
        String USER_PHOTO_URL = "photoUrl";
        String MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING="MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING";
    }


    String CLICK_ITEM_ARTICLE = "_Click_Article";


    /**
     * Both the board list toast and NetworkUtils show this text as it stands, trailing space
     * included.
     */
    String NO_INTERNET_CONNECTION = "No internet connection. ";
    String PROPERTY = "property";
    String NO_DATA = "No data";
    String IS_GRID_VIEW = "is_grid_view";
    String CORRECT_ANS = "correct_ans";
    String WRONG_ANS = "wrong_ans";
    /**
     * Per-question states numbered 0 to 2: not attempted, correct and wrong.
     */
    int QUE_NOT_ATTEMPTED =0;
    int QUE_ATTEMPTED_CORRECT =1;
    int QUE_ATTEMPTED_WRONG =2;


    String LEADER_BOARD_POLICY="https://study-portal.example/lederboard-privacy-policy";
    String PRIVACY_POLICY_URL = "https://study-portal.example/privacy-policy";

    int MCQ_TIme=19;
    /**
     * Notification type codes; the values 3 and 4 are not assigned here.
     */
    int NOTIFICATION_TYPE_DEFAULT=0;
    int NOTIFICATION_TYPE_MCQ=1;
    int NOTIFICATION_TYPE_DAILY_UPDATE=2;
    int NOTIFICATION_TYPE_MCQ_VERSION_1=5;
    String IsDailyUpdateShow="daily_update";
    String MCQ="MCQ";

    String CLASS_ID = "class_id";

    interface Notification{
        /**
         * Extra key under which both adapters pass the selected item's id to ContentActivity.
         */
        String BOARD_CATEGORY_ID ="board_category_id";
        String APP_ID ="app_id";
        String WEB_URL ="web_url";
        String WEB_OUTER_URL ="web_outer_url";
    }



    int MCQ_PLAY_MIN_MARKS = 37;

    String TYPE = "type";
    String LOAD_MORE_FALSE = "load_more_false";

    String NEW_BOOKS ="NEW BOOKS";
    String OLD_BOOKS ="OLD BOOKS";


    String YEAR_2019_2015 ="2019-2014";
    String YEAR_2015_2007 ="2013-2007";




    int NATIVE_ADS_COUNT_LARGE=8;
    int NATIVE_ADS_TOTAL_COUNT=2;
    String GET_SUB_CAT_TREE_V2="get-subcategories-tree-v2";
}
