package com.com.em.emannotate;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.com.em.bean.ContentIdsBean;

import host.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The diagnostic test's paper sets: a paper tapped opens its test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalAppClass.class, qualifiers = "xlarge-land-mdpi") // a tablet
public class DiagnosticTestPaperSetActivityTest {

    private static ContentIdsBean paper(String name, String service) {
        ContentIdsBean paper = new ContentIdsBean();
        paper.setPaper_master_paper_name(name);
        paper.setmServiceName(service);
        return paper;
    }

    @Test
    public void aPaperTappedOpensItsTestUnderItsOwnServiceName() {
        Bundle bundle = new Bundle();
        bundle.putInt("mcqdemoflag", 1);
        bundle.putSerializable("arraylistpapertypequestionlist", new ArrayList<>());
        bundle.putString("chaptername", "Objective Test");
        bundle.putInt("total_duration", 20);
        bundle.putStringArrayList("papernamelist", new ArrayList<>(Arrays.asList("Set A", "Set B")));
        bundle.putSerializable("detailsofservice", new ArrayList<>(Arrays.asList(paper("Set A", "Science Diagnostic"), paper("Set B", "Objective Test"))));
        DiagnosticTestPaperSetActivity sets = Robolectric.buildActivity(DiagnosticTestPaperSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnosticTestPaperSetActivity.class).putExtra("bundle", bundle)).setup().get();

        RecyclerView rows = sets.findViewById(R.id.recycler_diagnostic);
        Finger.tap(rows.getChildAt(0).findViewById(R.id.setname));
        Intent test = Shadows.shadowOf(sets).getNextStartedActivity();
        assertEquals(DiagnosticWebActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("Science Diagnostic", test.getBundleExtra("bundle").getString("chaptername"));
    }
}
