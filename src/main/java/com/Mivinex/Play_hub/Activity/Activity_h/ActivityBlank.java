package com.Mivinex.Play_hub.Activity.Activity_h;

import android.os.Bundle;
import android.widget.Toast;

import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentBase;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentClickClick;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentDrawTheLine;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubBaloon;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubDragDrop;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubMemoryMatch;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubMindGame;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubMissingBlocks;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayHubTrueFalse;
import com.Mivinex.Play_hub.Activity.Fragment_h.FragmentPlayhubTickandCross;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;

/**
 * Plays one page of a mini-game: "serviceName" names the game, "serviceUrl" its play list. Both
 * are kept in PPUConstants, where the game's page reads the list and from where the next page
 * (Utils.startActivityBlank) takes them again; the question reached is PPUConstants.pag.
 */
public class ActivityBlank extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_play_hub_blank);
        String serviceName = getIntent().getStringExtra("serviceName");
        String serviceUrl = getIntent().getStringExtra("serviceUrl");
        PPUConstants.ser_name = serviceName == null ? "" : serviceName;
        PPUConstants.hub_url = serviceUrl == null ? "" : serviceUrl;
        if (savedInstanceState != null) {
            return;
        }
        FragmentBase game = gameFor(PPUConstants.ser_name);
        if (game == null) {
            Toast.makeText(this, PPUConstants.server_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.play_hub_container, game).commit();
    }

    /** The page of the named game (the names the chapter's game list shows), null for a game this app has no page for. */
    static FragmentBase gameFor(String serviceName) {
        switch (serviceName.toLowerCase()) {
            case "memory match":
                return FragmentPlayHubMemoryMatch.newInstance();
            case "true or false":
            case "true false":
                return FragmentPlayHubTrueFalse.newInstance();
            case "drag and drop":
                return FragmentPlayHubDragDrop.newInstance();
            case "bubbles":
                return FragmentPlayHubBaloon.newInstance();
            case "mind game":
                return FragmentPlayHubMindGame.newInstance();
            case "missing blocks":
                return FragmentPlayHubMissingBlocks.newInstance();
            case "click click":
                return FragmentClickClick.newInstance();
            case "draw the line":
                return FragmentDrawTheLine.newInstance();
            case "tick and cross":
                return FragmentPlayhubTickandCross.newInstance();
            default:
                return null;
        }
    }
}
