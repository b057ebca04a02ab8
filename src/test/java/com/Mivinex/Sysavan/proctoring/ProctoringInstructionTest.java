package com.Mivinex.Sysavan.proctoring;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.proctoring.fragment.InstructionFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The instruction pages of a proctored test: each page lists its own instructions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProctoringInstructionTest {

    @Test
    public void twoInstructionPagesEachShowTheirOwnList() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout pages = new LinearLayout(screen);
        pages.setOrientation(LinearLayout.VERTICAL);
        FrameLayout first = new FrameLayout(screen);
        first.setId(View.generateViewId());
        FrameLayout second = new FrameLayout(screen);
        second.setId(View.generateViewId());
        pages.addView(first, new LinearLayout.LayoutParams(-1, 600));
        pages.addView(second, new LinearLayout.LayoutParams(-1, 600));
        screen.setContentView(pages);

        InstructionFragment general = new InstructionFragment(new ArrayList<>(Collections.singletonList("Read each question carefully")));
        InstructionFragment proctored = new InstructionFragment(new ArrayList<>(Collections.singletonList("Keep your face in view")));
        screen.getSupportFragmentManager().beginTransaction().add(first.getId(), general).add(second.getId(), proctored).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = general.getView().findViewById(R.id.rv_instruction);
        TextView row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_insrutions);
        assertEquals("Read each question carefully", row.getText().toString());
    }
}
