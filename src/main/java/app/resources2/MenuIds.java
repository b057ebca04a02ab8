package app.resources2;

/**
 * The option and popup menus of the lecture-capture screens.
 */
public class MenuIds {
    public static final int answerMenu = R.menu.menu_ids_answer_menu;
    public static final int commentMenu = R.menu.menu_ids_comment_menu;
    public static final int main = R.menu.menu_ids_main;
    public static final int question_options_menu = R.menu.menu_ids_question_options_menu;
    public static final int schedule = R.menu.menu_ids_schedule;
    public static final int searchMenu = R.menu.menu_ids_search_menu;
}
