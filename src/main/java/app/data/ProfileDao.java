/*
 * Keeps one user profile in the Profile table. saveProfile ignores null and otherwise calls
 * insertProfile, which flattens the profile and its Karma object into one row. findProfile
 * rebuilds a UserProfile with a fresh Karma from the table, deleteProfile empties it inside a
 * transaction, and updatePic rewrites the picture path. insertProfile adds a row without removing
 * earlier ones, so replacing a profile needs deleteProfile before saveProfile.
 */
package app.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privitia.lecturecapturelib.models.Karma;
import com.privitia.lecturecapturelib.models.UserProfile;

import app.util.StringUtils;

public class ProfileDao {

    public static void insertProfile(SQLiteDatabase pdb, UserProfile profile) {
        // Twenty-two columns and twenty-two placeholders; the argument array below must keep the
        // same order.
        String sql = "insert into Profile(userId, userType, fname, lname, fullname, sessionId, sessionName, " +
                "email, pic, departmentName, instituteName, batchName, courseName, selfenroll, localIp, " +
                "staticIp, instance, karmaX, karmaY, karmaTotal, karmaGradient, selfSchedule) " +
                "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        pdb.execSQL(sql,
                new Object[]{
                        profile.getUserId(),
                        profile.getUserType(),
                        StringUtils.nullToEmpty(profile.getFname()),
                        StringUtils.nullToEmpty(profile.getLname()),
                        StringUtils.nullToEmpty(profile.getFullname()),
                        profile.getSessionId(),
                        StringUtils.nullToEmpty(profile.getSessionName()),
                        StringUtils.nullToEmpty(profile.getEmail()),
                        StringUtils.nullToEmpty(profile.getPic()),
                        StringUtils.nullToEmpty(profile.getDepartmentName()),
                        StringUtils.nullToEmpty(profile.getInstituteName()),
                        StringUtils.nullToEmpty(profile.getBatchName()),
                        StringUtils.nullToEmpty(profile.getCourseName()),
                        profile.getSelfenroll(),
                        "http://" + StringUtils.nullToEmpty(profile.getLocalip()),
                        "http://" + StringUtils.nullToEmpty(profile.getStaticip()),
                        StringUtils.nullToEmpty(profile.getInstance()),
                        profile.getKarma().getX(),
                        profile.getKarma().getY(),
                        profile.getKarma().getTotal(),
                        profile.getKarmaGradient(),
                        profile.getSelfSchedule()
                });
    }

    /**
     * The wipe is all-or-nothing: the transaction is marked successful only after execSQL returns,
     * so a throw makes endTransaction roll back.
     */
    public static void deleteProfile(SQLiteDatabase pdb) {
        pdb.beginTransaction();
        try {
            String sql = "delete from Profile";
            pdb.execSQL(sql);
            pdb.setTransactionSuccessful();
        } finally {
            pdb.endTransaction();
        }
    }

    /**
     * Returns null on an empty table. With several rows, each pass overwrites the same profile, so
     * the last row's values win.
     */
    public static UserProfile findProfile(SQLiteDatabase pdb) {
        String sql = "select * from Profile";
        Cursor cursor = pdb.rawQuery(sql, null);
        if (cursor.getCount() < 1) {
            cursor.close();
            return null;
        }
        UserProfile profile = new UserProfile();
        // A single Karma instance is filled from the karma columns and attached to the profile on
        // every pass.
        Karma karma = new Karma();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            profile.setUserId(cursor.getInt(cursor.getColumnIndex("userId")));
            profile.setFname(cursor.getString(cursor.getColumnIndex("fname")));
            profile.setLname(cursor.getString(cursor.getColumnIndex("lname")));
            profile.setSessionId(cursor.getInt(cursor.getColumnIndex("sessionId")));
            profile.setSessionName(cursor.getString(cursor.getColumnIndex("sessionName")));
            profile.setPic(cursor.getString(cursor.getColumnIndex("pic")));
            profile.setBatchName(cursor.getString(cursor.getColumnIndex("batchName")));
            profile.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
            profile.setDepartmentName(cursor.getString(cursor.getColumnIndex("departmentName")));
            profile.setInstituteName(cursor.getString(cursor.getColumnIndex("instituteName")));
            profile.setFullname(cursor.getString(cursor.getColumnIndex("fullname")));
            profile.setUserType(cursor.getInt(cursor.getColumnIndex("userType")));
            profile.setEmail(cursor.getString(cursor.getColumnIndex("email")));
            profile.setSelfenroll(cursor.getInt(cursor.getColumnIndex("selfenroll")));
            profile.setLocalip(cursor.getString(cursor.getColumnIndex("localIp")));
            profile.setStaticip(cursor.getString(cursor.getColumnIndex("staticIp")));
            profile.setInstance(cursor.getString(cursor.getColumnIndex("instance")));
            karma.setX(cursor.getInt(cursor.getColumnIndex("karmaX")));
            karma.setY(cursor.getInt(cursor.getColumnIndex("karmaY")));
            karma.setTotal(cursor.getInt(cursor.getColumnIndex("karmaTotal")));
            profile.setKarmaGradient(cursor.getFloat(cursor.getColumnIndex("karmaGradient")));
            profile.setSelfSchedule(cursor.getInt(cursor.getColumnIndex("selfSchedule")));
            profile.setKarma(karma);
            cursor.moveToNext();
        }
        cursor.close();
        return profile;
    }

    public static void saveProfile(SQLiteDatabase pdb, UserProfile profile) {
        // A null profile writes nothing.
        if (profile == null) {
            return;
        }
        insertProfile(pdb, profile);
    }

    public static void updatePic(SQLiteDatabase pdb, String imagePath) {
        // There is no where clause, so every row in Profile gets the new path.
        String sql = "update Profile set pic=?";
        pdb.execSQL(sql, new Object[]{StringUtils.nullToEmpty(imagePath)});
    }

}
