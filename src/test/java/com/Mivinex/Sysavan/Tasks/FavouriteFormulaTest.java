package com.Mivinex.Sysavan.Tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.FormulaDetail;
import com.Mivinex.Sysavan.Models.Formula_Subject_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The formula booklet against the app's server (its stand-in): a formula marked as a favourite
 * comes back marked in the subject's booklet, and only that one.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteFormulaTest {

    @Test
    public void aFormulaMarkedFavouriteComesBackMarked() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SharedPrefrences.setPreferences(host).putString(PPUConstants.USERID, "1001").putString(PPUConstants.USER_BOARD_ID, "124")
                .putString(PPUConstants.USER_CLASS_ID, "35").commit();
        int[] marked = {0};
        new FavoutiteFormulasManagerTask((favourite, formulaId, position, status) -> marked[0] = formulaId, host, 1, 405, 0).execute();
        for (int i = 0; i < 500 && marked[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(405, marked[0]);

        Formula_Subject_Model science = new Formula_Subject_Model();
        science.setSubject_id("3502");
        science.setSubject_name("Science");
        ArrayList<FormulaDetail> formulas = new ArrayList<>();
        LoadFormulaeBooklet.fetchChapters(host, science, formulas);
        assertTrue(formulas.size() > 1);
        for (FormulaDetail formula : formulas) {
            assertEquals(formula.getFormula_id() == 405 ? 1 : 0, formula.getIs_favorite());
        }
    }
}
