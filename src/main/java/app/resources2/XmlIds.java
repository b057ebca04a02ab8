package app.resources2;

/**
 * The preference screens of the lecture-capture settings.
 */
public final class XmlIds {
    public static final int preferences = R.xml.xml_ids_preferences;
}
