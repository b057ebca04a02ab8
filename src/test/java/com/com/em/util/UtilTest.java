package com.com.em.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_UserSubscription;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ClassModel;
import com.com.em.bean.StudentSessionBean;
import com.com.em.bean.SubjectModel;
import com.com.em.licensingservice.services.LicenseDbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private void storeGate(int code, int serverScore, int clientScore) {
        ContentValues row = new ContentValues();
        row.put("featureCode", String.valueOf(code));
        row.put("featureScoreServer", serverScore);
        row.put("featureScoreClient", clientScore);
        new LicenseDbManager(context).insertWebGate(row);
    }

    @Test
    public void webGateFollowsTheStoredFeatureScores() {
        PPUConstants.webGateModelHashMap = null;
        storeGate(549, 50, 20);
        storeGate(532, 50, 80);
        storeGate(536, 0, 0);
        new LicenseDbManager(context).getWebGateAllData();

        assertTrue(Util.checkWebGatePermission(549, "test"));
        assertFalse("client outside the server score", Util.checkWebGatePermission(532, "test"));
        assertFalse("server score 0", Util.checkWebGatePermission(536, "test"));
        assertFalse("no stored row", Util.checkWebGatePermission(554, "test"));
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void sdCardIdComesFromTheFirstSdCardOrIsMissing() throws Exception {
        File root = Files.createTempDirectory("mmc_host").toFile();
        String saved = Util.mmcHostRoot;
        try {
            Util.mmcHostRoot = root.getPath();
            write(new File(root, "mmc0/mmc0:0001/type"), "MMC\n");
            write(new File(root, "mmc0/mmc0:0001/serial"), "0x00000001\n");
            assertNull("internal flash is no SD card", Util.getSdCardId());
            assertTrue(Util.getSdCardDeatils().isEmpty());

            write(new File(root, "mmc1/mmc1:aaaa/type"), "SD\n");
            write(new File(root, "mmc1/mmc1:aaaa/serial"), "0x0185a6e1\n");
            write(new File(root, "mmc1/mmc1:aaaa/cid"), "035344534430384780185a6e1010e1\n");
            assertEquals("25536225", Util.getSdCardId());
            assertEquals(Arrays.asList("035344534430384780185a6e1010e1"), Util.getSdCardDeatils());
        } finally {
            Util.mmcHostRoot = saved;
        }
    }

    @Test
    public void formatsShownOnTheTestAndLiveScreens() {
        assertEquals("02:05", Util.timerFormat(125));
        assertEquals("20:00", Util.timerFormat(20 * 60));
        assertEquals("00:00", Util.timerFormat(0));
        assertEquals("01:02:05", Util.getTimeWithFormate(3725000));
        assertEquals(58.33f, Util.Round(7f / 12f * 100f, 2), 0.0001f);
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(Util.Split("a|b|c", "|")));
        assertEquals("02:05 PM", Util.convert24To12hourFormate("14:05:00"));

        Constants.hour_txt = "Hour";
        Constants.minutes_txt = "minutes";
        Constants.seconds_txt = "seconds";
        assertEquals("45 seconds", Util.changeTimeLeft(45000, "2030-01-01 10:00:00"));
        assertEquals("1 minutes", Util.changeTimeLeft(90000, "2030-01-01 10:00:00"));
        assertEquals("1 Hour", Util.changeTimeLeft(5400000, "2030-01-01 10:00:00"));
        assertEquals("\u2019s \u2013 \u2026", Util.replaceSpecialCharacter("\u00e2\u20ac\u2122s \u00e2\u20ac\u201c \u00e2\u20ac\u00a6"));
        assertEquals("Maths & Science", Util.replaceSpecialChar("Maths &amp; Science"));
    }

    @Test
    public void backStackKeepsClassThenTheChosenLevels() {
        GlobalAppClass.studentSessionBean = new StudentSessionBean();
        ClassModel classModel = new ClassModel();
        classModel.setmRack_id(7);
        classModel.setmName("5");
        Util.initializeBackStack(classModel);
        for (int id = 10; id < 13; id++) {
            SubjectModel level = new SubjectModel();
            level.setmRank_id(id);
            level.setmRank_type_id(id * 10);
            Util.pushToBackStack(level);
        }
        assertEquals(4, GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
        assertEquals("120", GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(3).getRack_type_id());

        Util.popLevelsFromBackStack(1);
        assertEquals(2, GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
        assertEquals("10", GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(1).getRack_id());

        Util.ResetBackStack_ExceptBoardClass();
        assertEquals(1, GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.size());
        assertEquals("7", GlobalAppClass.studentSessionBean.resource_rack_back_stack_navigator.get(0).getRack_id());
    }

    @Test
    public void subscriptionCoversListedSubjectsOrEverything() {
        new Model_UserSubscription().getSubscriptionList(
                "[{\"board_id\":\"1\",\"class_id\":\"5\",\"subject_ids\":\"11,12\"}]", context, "");
        assertTrue(Util.CheckSubscriptionStatus("12", "5", "1", context));
        assertFalse(Util.CheckSubscriptionStatus("13", "5", "1", context));
        assertFalse(Util.CheckSubscriptionStatus("12", "6", "1", context));

        new Model_UserSubscription().getSubscriptionList(
                "[{\"board_id\":\"all\",\"class_id\":\"all\",\"subject_ids\":\"all\"}]", context, "");
        assertTrue(Util.CheckSubscriptionStatus("99", "9", "9", context));
    }

    @Test
    public void languageFileSetsTheDisplayTexts() throws Exception {
        FileOutputStream out = context.openFileOutput("Hindi.txt", Context.MODE_PRIVATE);
        out.write("{\"boardingLanguage\":{\"create_account\":\"\u0916\u093e\u0924\u093e\",\"no_such_text\":\"x\"}}"
                .getBytes(StandardCharsets.UTF_8));
        out.close();
        String before = Constants.create_account;
        Util.parseLanguageDataOnline("Hindi.txt", context, "boardingLanguage");
        assertEquals("\u0916\u093e\u0924\u093e", Constants.create_account);
        Constants.create_account = before; // the label outlives the test in Robolectric's static fields
    }
}
