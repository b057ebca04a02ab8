/*
 * Draws one crossword answer line of ten letter cells and keeps it in step with the other lines
 * through the default EventBus. The question object must be set as the view's tag before
 * supplyData runs. supplyData clips the word to the ten cells, hides cells outside it and records
 * each cell's "rowOrCol:index" coordinate, after which declarePredefined can fill given letters. A
 * click posts a clear-colour event so other lines reset and then selects a cell; key and clear
 * events edit the selected cell, share the letter with crossing lines and move the selection.
 * checkAnswers compares the cells with the word and, once correct, posts the solved coordinates so
 * every line can lock them; construction registers on the bus, and unregisterEventBus stops
 * delivery.
 */
package com.Mivinex.Play_hub.Activity.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.Mivinex.Play_hub.Activity.EventTTSClearChar;
import com.Mivinex.Play_hub.Activity.EventTTSClearColor;
import com.Mivinex.Play_hub.Activity.EventTTSCorrect;
import com.Mivinex.Play_hub.Activity.EventTTSIntersection;
import com.Mivinex.Play_hub.Activity.EventTTSKeyPressed;
import com.Mivinex.Play_hub.Activity.Map.MAPIRespPlayhubMindGame;
import com.Mivinex.Sysavan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Cell tags record state: null when the line is inactive, false for cells of the highlighted line,
 * and true for the selected or just-edited cell; this class only writes them.
 */
public class ViewTTSColumn extends LinearLayoutCompat implements View.OnClickListener{


   /**
    * txtN is cell index N-1 and sits inside containerN; hiding a container keeps the cell in place
    * but invisible, which is how cells outside the word are excluded.
    */
   TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10;
   View container1, container2, container3, container4, container5, container6, container7, container8, container9, container10;
   /**
    * Half-open range of used cell indexes; after clipping 0 <= indexStart <= indexEnd <= 10, so a
    * 4-letter word starting at 3 gives 3..7.
    */
   int indexStart, indexEnd;
   /**
    * Map supplied by the caller and shared between lines; assignMapCoordinate writes into it for
    * every coordinate this line uses.
    */
   protected HashMap<String, Boolean> coordinate;
   /**
    * mapCoordinate and mapCoordinateInverse link a coordinate string such as "2:5" to its cell id
    * in both directions; mapCoordinate is emptied once the answer turns correct.
    */
   protected HashMap<Integer, String> mapCoordinateInverse;
   protected HashMap<String, Integer> mapCoordinate;
   protected int rowOrCol;
   /**
    * Solved coordinates with their cell id; navigation and clicks skip a coordinate only when its
    * stored id is non-null, while the inverse map, keyed by id, drives colouring.
    */
   protected HashMap<String, Integer> correctCoordinates;
   protected HashMap<Integer, String> correctCoordinatesInverse;
   /**
    * Given letters keyed by cell id and by coordinate, both filled by declarePredefined.
    */
   protected HashMap<Integer, String> predefined;
   protected HashMap<String, Integer> predefinedInverse;
   /**
    * Expected letter for each coordinate, taken from the clipped word.
    */
   protected HashMap<String, String> coordinateToAlphabet;
   /**
    * True while this line has a selected cell; only an active line reacts to key and clear events,
    * and an active line ignores intersection events.
    */
   public boolean isActive;
   /**
    * Last result of checkAnswers; once true, clicks on this line are refused.
    */
   public boolean isAnswerCorrect = false;
   /**
    * Set by showCorrectAnswer to refuse clicks.
    */
   public boolean isForbiddenToEdit = false;

   public ViewTTSColumn(Context context) {
      super(context);
      init(context);
   }

   public ViewTTSColumn(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   public ViewTTSColumn(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context);
   }

   /**
    * Paints each cell by priority: predefined first, then solved, then the plain answer colour,
    * and then deselects the line.
    */
   public void clearAllColor() {
      if (predefined.get(R.id.txt_1) != null) {
         txt1.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_1) != null) {
         txt1.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt1.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_2) != null) {
         txt2.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_2) != null) {
         txt2.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt2.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_3) != null) {
         txt3.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_3) != null) {
         txt3.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt3.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_4) != null) {
         txt4.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_4) != null) {
         txt4.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt4.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_5) != null) {
         txt5.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_5) != null) {
         txt5.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt5.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_6) != null) {
         txt6.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_6) != null) {
         txt6.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt6.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_7) != null) {
         txt7.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_7) != null) {
         txt7.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt7.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_8) != null) {
         txt8.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_8) != null) {
         txt8.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt8.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_9) != null) {
         txt9.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_9) != null) {
         txt9.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt9.setBackgroundResource(R.color.tts_bganswer);
      }

      if (predefined.get(R.id.txt_10) != null) {
         txt10.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_10) != null) {
         txt10.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt10.setBackgroundResource(R.color.tts_bganswer);
      }

      setInactiveAndNullTag();
   }

   /**
    * Returns the line to its unselected state by dropping the active flag and clearing every cell
    * tag.
    */
   void setInactiveAndNullTag(){
      isActive = false;
      txt1.setTag(null);
      txt2.setTag(null);
      txt3.setTag(null);
      txt4.setTag(null);
      txt5.setTag(null);
      txt6.setTag(null);
      txt7.setTag(null);
      txt8.setTag(null);
      txt9.setTag(null);
      txt10.setTag(null);
   }

   /**
    * Uses the same priority as clearAllColor but falls back to getColorActive, so a solved line
    * shows the correct colour. With true the line is brought to front and stays selected; with
    * false the colours stay but tags and the active flag are reset right away.
    */
   public void activeAll(boolean isNullTag) {
      if (predefined.get(R.id.txt_1) != null) {
         txt1.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_1) != null) {
         txt1.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt1.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_2) != null) {
         txt2.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_2) != null) {
         txt2.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt2.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_3) != null) {
         txt3.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_3) != null) {
         txt3.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt3.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_4) != null) {
         txt4.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_4) != null) {
         txt4.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt4.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_5) != null) {
         txt5.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_5) != null) {
         txt5.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt5.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_6) != null) {
         txt6.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_6) != null) {
         txt6.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt6.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_7) != null) {
         txt7.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_7) != null) {
         txt7.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt7.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_8) != null) {
         txt8.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_8) != null) {
         txt8.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt8.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_9) != null) {
         txt9.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_9) != null) {
         txt9.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt9.setBackgroundResource(getColorActive());
      }

      if (predefined.get(R.id.txt_10) != null) {
         txt10.setBackgroundResource(R.color.tts_bgpredefined);
      } else if (correctCoordinatesInverse.get(R.id.txt_10) != null) {
         txt10.setBackgroundResource(R.color.tts_bgcorrect);
      } else {
         txt10.setBackgroundResource(getColorActive());
      }

      txt1.setTag(false);
      txt2.setTag(false);
      txt3.setTag(false);
      txt4.setTag(false);
      txt5.setTag(false);
      txt6.setTag(false);
      txt7.setTag(false);
      txt8.setTag(false);
      txt9.setTag(false);
      txt10.setTag(false);

      if (isNullTag) {
         bringToFront();
      } else {
         setInactiveAndNullTag();
      }
   }

   /**
    * Returns the id of the next cell, or 0 after txt_10 or for an unknown id. Example: from txt_3
    * with txt_4 predefined, the recursive call continues from txt_4 and returns txt_5.
    */
   int getNextView(int currentViewId){
      int viewId = 0;

      switch (currentViewId) {
         case R.id.txt_1:
            viewId = R.id.txt_2;
            break;
         case R.id.txt_2:
            viewId = R.id.txt_3;
            break;
         case R.id.txt_3:
            viewId = R.id.txt_4;
            break;
         case R.id.txt_4:
            viewId = R.id.txt_5;
            break;
         case R.id.txt_5:
            viewId = R.id.txt_6;
            break;
         case R.id.txt_6:
            viewId = R.id.txt_7;
            break;
         case R.id.txt_7:
            viewId = R.id.txt_8;
            break;
         case R.id.txt_8:
            viewId = R.id.txt_9;
            break;
         case R.id.txt_9:
            viewId = R.id.txt_10;
            break;
      }

      // Skip cells that are already solved or predefined
      String coordinate = mapCoordinateInverse.get(viewId);
      // The viewId check ends the recursion past the last cell; a cell is skipped only when its
      // stored id in correctCoordinates or predefinedInverse is non-null.
      if ((correctCoordinates.get(coordinate) != null || predefinedInverse.get(coordinate) != null) && viewId != 0) {
         return getNextView(viewId);
      }

      return viewId;
   }

   /**
    * Walks backwards in the same way; txt_1 or an unknown id gives 0, and solved or predefined
    * cells are skipped.
    */
   int getPrevView(int currentViewId){
      int viewId = 0;

      switch (currentViewId) {
         case R.id.txt_10:
            viewId = R.id.txt_9;
            break;
         case R.id.txt_2:
            viewId = R.id.txt_1;
            break;
         case R.id.txt_3:
            viewId = R.id.txt_2;
            break;
         case R.id.txt_4:
            viewId = R.id.txt_3;
            break;
         case R.id.txt_5:
            viewId = R.id.txt_4;
            break;
         case R.id.txt_6:
            viewId = R.id.txt_5;
            break;
         case R.id.txt_7:
            viewId = R.id.txt_6;
            break;
         case R.id.txt_8:
            viewId = R.id.txt_7;
            break;
         case R.id.txt_9:
            viewId = R.id.txt_8;
            break;
      }

      String coordinate = mapCoordinateInverse.get(viewId);
      if ((correctCoordinates.get(coordinate) != null || predefinedInverse.get(coordinate) != null) && viewId != 0) {
         return getPrevView(viewId);
      }

      return viewId;
   }

   /**
    * Protected so a subclass can inflate another layout; it must still contain txt_1..txt_10 and
    * container_1..container_10, which init looks up and wires.
    */
   protected void inflateLayout(Context context){
      LayoutInflater.from(context).inflate(R.layout.item_tts_column, this, true);
   }

   /**
    * Resets maps and flags, inflates the layout, caches cell and container references, routes each
    * cell's click to onClick and registers the view on the default EventBus.
    */
   void init(Context context) {
      isForbiddenToEdit = false;
      correctCoordinatesInverse = new HashMap<>();
      coordinateToAlphabet = new HashMap<>();
      correctCoordinates = new HashMap<>();
      predefined = new HashMap<>();
      predefinedInverse = new HashMap<>();
      isAnswerCorrect = false;
      mapCoordinate = new HashMap<>();
      mapCoordinateInverse = new HashMap<>();
      isActive = false;

      inflateLayout(context);

      txt1 = (TextView) findViewById(R.id.txt_1);
      txt2 = (TextView) findViewById(R.id.txt_2);
      txt3 = (TextView) findViewById(R.id.txt_3);
      txt4 = (TextView) findViewById(R.id.txt_4);
      txt5 = (TextView) findViewById(R.id.txt_5);
      txt6 = (TextView) findViewById(R.id.txt_6);
      txt7 = (TextView) findViewById(R.id.txt_7);
      txt8 = (TextView) findViewById(R.id.txt_8);
      txt9 = (TextView) findViewById(R.id.txt_9);
      txt10 = (TextView) findViewById(R.id.txt_10);

      container1 = (View) findViewById(R.id.container_1);
      container2 = (View) findViewById(R.id.container_2);
      container3 = (View) findViewById(R.id.container_3);
      container4 = (View) findViewById(R.id.container_4);
      container5 = (View) findViewById(R.id.container_5);
      container6 = (View) findViewById(R.id.container_6);
      container7 = (View) findViewById(R.id.container_7);
      container8 = (View) findViewById(R.id.container_8);
      container9 = (View) findViewById(R.id.container_9);
      container10 = (View) findViewById(R.id.container_10);

      txt1.setOnClickListener(this);
      txt2.setOnClickListener(this);
      txt3.setOnClickListener(this);
      txt4.setOnClickListener(this);
      txt5.setOnClickListener(this);
      txt6.setOnClickListener(this);
      txt7.setOnClickListener(this);
      txt8.setOnClickListener(this);
      txt9.setOnClickListener(this);
      txt10.setOnClickListener(this);

      registerEventBus();
   }

   @Override
   public void onClick(View v) {
      if (v instanceof TextView) {
         // Posted before any early return so every other line resets its colours even when this
         // click is then refused; this view skips its own event because it is the caller.
         EventBus.getDefault().post(new EventTTSClearColor(this));
         // Clicks on a solved line, on a solved or predefined cell, or on a locked line are
         // refused after the other lines have been cleared.
         if (isAnswerCorrect) return;

         String coordinate = mapCoordinateInverse.get(v.getId());
         if (correctCoordinates.get(coordinate) != null) return;
         if (predefinedInverse.get(coordinate) != null) return;
         if(isForbiddenToEdit)return;

         // activeAll(true) highlights the line first, and the clicked cell is then repainted with
         // the hover colour on top.
         activeView = v.getId();
         TextView txt = ((TextView) v);
         activeAll(true);

         txt.setBackgroundResource(getColorHover());
         txt.setTag(true);
         isActive = true;
      }
   }

   /**
    * The isRegistered guard keeps repeated calls from registering twice, which EventBus rejects
    * with an exception.
    */
   public void registerEventBus() {
      if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
   }

   public void unregisterEventBus() {
      if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
   }


   @Subscribe
   public void onEvent(EventTTSClearColor event) {
      // A null caller, as posted by checkAnswers, reaches every line including the one that posted
      // it; a solved line keeps its correct colours through activeAll(false), while others return
      // to plain colours.
      if (event.caller != this) {
         if (isAnswerCorrect) activeAll(false);
         else clearAllColor();
      }
   }

   @Subscribe
   public void onEvent(EventTTSIntersection event) {
      // Only an idle line that holds the coordinate copies the letter, and the line that broadcast
      // it is active and skips it. Example: event "1:4" with "A" writes "A" into txt_5.
      if (!isActive && mapCoordinate.get(event.coordinate) != null) {
         int index = getIndexFromCoordinate(event.coordinate);
         Integer resId = getResIdFromIndex(index);
         // getResIdFromIndex yields 0 for an index outside 0..9, and then nothing is written.
         if (resId != null && resId != 0) {
            ((TextView) findViewById(resId)).setText(event.chr);
            // A line completed this way only flips isAnswerCorrect: it is inactive, so
            // checkAnswers neither repaints it nor posts its solved coordinates.
            checkAnswers();
         }
      }

   }

   /**
    * Reads the part after the colon, so "3:7" gives 7; a string without a numeric second part
    * throws.
    */
   protected int getIndexFromCoordinate(String coordinate){
      return Integer.valueOf(coordinate.split(":")[1]);
   }

   /**
    * Takes the index from activeView, so it must run before the selection moves; when activeView
    * matches no cell the index is -1.
    */
   protected void broadcastIntersection(String chr){
      EventBus.getDefault().post(new EventTTSIntersection(this.rowOrCol + ":" + getIndexFromResId(), chr));
   }

   @Subscribe
   public void onEvent(EventTTSClearChar event) {
      // Backspace on the selected cell: clear it, tell crossing lines, recheck the answer, then
      // step back to the previous editable cell.
      if (isActive) {
         TextView txtOld = (TextView) findViewById(activeView);
         txtOld.setText("");

         int viewId = getPrevView(activeView);

         // activeView still names the cleared cell here, so the broadcast carries its coordinate.
         broadcastIntersection("");
         checkAnswers();

         // With no previous cell, or when it lies outside the word, the selection stays on the
         // cleared cell.
         if (viewId != 0) {
            TextView txt = (TextView) findViewById(viewId);
            if (((View) txt.getParent()).getVisibility() == View.INVISIBLE) { // a cell outside the word: its container is hidden
               return;
            }
            // The old cell drops the hover colour but keeps tag true, and the new cell becomes the
            // hover cell.
            setPreviousColor(txtOld);
            txtOld.setTag(true);
            txt.setBackgroundResource(getColorHover());
            txt.setTag(true);
            activeView = viewId;
         }

      }
   }

   /**
    * Builds the answer by joining all ten cells in order. Example: word "CAT" placed at index 2
    * with txt_3..txt_5 holding "c", "a", "t" and the rest empty gives "cat", which matches
    * ignoring case.
    */
   public void checkAnswers() {
      String answer = txt1.getText().toString() + txt2.getText().toString() + txt3.getText().toString() + txt4.getText().toString() + txt5.getText().toString() + txt6.getText().toString() + txt7.getText().toString() + txt8.getText().toString() + txt9.getText().toString() + txt10.getText().toString();

      boolean oldValue = isAnswerCorrect;
      boolean newValue = answer.equalsIgnoreCase(getQuestion().word);
      // Only a change of result acts; an unchanged result, right or wrong, does nothing more.
      if (oldValue != newValue) {
         isAnswerCorrect = newValue;
         // An inactive line, such as one filled through intersections, only updates the flag.
         if (isActive) {
            activeAll(true);
            if (isAnswerCorrect) {
               // A null caller reaches this line too and leaves it unselected in correct colours.
               EventBus.getDefault().post(new EventTTSClearColor(null));

               // Collects this line's coordinates and empties mapCoordinate as it goes, so
               // afterwards the line no longer accepts intersection letters.
               Iterator iterator = mapCoordinate.entrySet().iterator();
               ArrayList<String> coordinates = new ArrayList<>();
               while (iterator.hasNext()) {
                  coordinates.add((String) ((Map.Entry) iterator.next()).getKey());
                  iterator.remove();
               }
               // Every registered line, this one included, records these coordinates as solved.
               EventBus.getDefault().post(new EventTTSCorrect(coordinates));
            }
         }
      }
   }

   @Subscribe
   public void onEvent(EventTTSCorrect event) {
      // Entries are stored for every coordinate, but only those still in this line's mapCoordinate
      // get a non-null id, and only those count in the solved checks, so crossing lines lock their
      // shared cells.
      for (String coordinate : event.correctCoordinates) {
         correctCoordinates.put(coordinate, mapCoordinate.get(coordinate));
         correctCoordinatesInverse.put(mapCoordinate.get(coordinate), coordinate);
      }
   }

   /**
    * A solved line yields tts_bgcorrect, any other line tts_bgactive.
    */
   int getColorActive() {
      return isAnswerCorrect ? R.color.tts_bgcorrect : R.color.tts_bgactive;
   }

   /**
    * Repaints a cell the selection is leaving: predefined cells keep their colour and other cells
    * take the line colour.
    */
   void setPreviousColor(TextView txt) {
      String coordinate = mapCoordinateInverse.get(txt.getId());
      if (predefinedInverse.get(coordinate) == null) {
         txt.setBackgroundResource(getColorActive());
      } else {
         txt.setBackgroundResource(R.color.tts_bgpredefined);
      }
   }

   @Subscribe
   public void onEvent(EventTTSKeyPressed event) {

      // Writes the letter into the selected cell, shares it with crossing lines, rechecks the
      // answer and moves the selection forward past solved and predefined cells.
      if (isActive) {
         TextView txtOld = (TextView) findViewById(activeView);
         txtOld.setText(event.chr);

         // Found before the broadcast, while activeView still names the typed cell that
         // broadcastIntersection reports.
         int viewId = getNextView(activeView);

         broadcastIntersection(event.chr);

         checkAnswers();

         // At the last cell, or when the next cell lies outside the word, the selection stays on
         // the typed cell, so further keys overwrite it.
         if (viewId != 0) {
            TextView txt = (TextView) findViewById(viewId);
            if (((View) txt.getParent()).getVisibility() == View.INVISIBLE) { // a cell outside the word: its container is hidden
               return;
            }
            setPreviousColor(txtOld);
            txtOld.setTag(true);
            txt.setBackgroundResource(getColorHover());
            txt.setTag(true);
            activeView = viewId;
         }

      }

   }

   /**
    * Id of the selected cell, set by onClick and moved by key and clear events; it stays 0 until
    * the first accepted click.
    */
   int activeView;

   /**
    * Index of the selected cell, from txt_1 as 0 to txt_10 as 9, or -1 when none matches.
    */
   int getIndexFromResId() {
      switch (activeView) {
         case R.id.txt_1:
            return 0;
         case R.id.txt_2:
            return 1;
         case R.id.txt_3:
            return 2;
         case R.id.txt_4:
            return 3;
         case R.id.txt_5:
            return 4;
         case R.id.txt_6:
            return 5;
         case R.id.txt_7:
            return 6;
         case R.id.txt_8:
            return 7;
         case R.id.txt_9:
            return 8;
         case R.id.txt_10:
            return 9;
      }

      return -1;
   }

   /**
    * The question is kept as this view's tag; supplyData, assignMapCoordinate, showCorrectAnswer
    * and checkAnswers all read it through here.
    */
   MAPIRespPlayhubMindGame.GameData.Question getQuestion() {
      return (MAPIRespPlayhubMindGame.GameData.Question) getTag();
   }

   /**
    * Clips the word to the ten cells and stores the clipped word back into the question, so
    * answers are compared with the visible letters only. Example: indexStart -2 with "HELLO" gives
    * range 0..3 and "LLO"; indexStart 8 gives 8..10 and "HE".
    */
   public void supplyData(int rowOrCol, int indexStart, String word, HashMap<String, Boolean> coordinate, ArrayList<String> coordinatesResult) {
      this.coordinate = coordinate;
      this.rowOrCol = rowOrCol;

      this.indexStart = indexStart;
      indexEnd = indexStart + word.length();

      // Clip the word to the 10 available cells
      if (this.indexStart < 0) {
         this.indexStart = 0;
      }
      if (indexEnd > 10) {
         indexEnd = 10;
      }
      // Keeps the range non-negative when the word starts past the last cell; the word then
      // becomes empty.
      if (indexEnd < this.indexStart) {
         indexEnd = this.indexStart;
      }
      word = indexEnd > this.indexStart ? word.substring(this.indexStart - indexStart, indexEnd - indexStart) : "";

      getQuestion().word = word;
      // Hiding uses the clipped range and assignMapCoordinate uses the clipped word, so both run
      // after clipping.
      hideStartIndex();
      hideEndIndex();
      assignMapCoordinate(coordinatesResult);
   }

   /**
    * Fills the expected letters and locks editing; isActive is set so checkAnswers repaints and
    * posts the solved coordinates. Letters are written directly rather than broadcast, so crossing
    * lines are not updated here. If the line was already correct, checkAnswers does nothing and
    * the line stays active.
    */
   public void showCorrectAnswer() {
      isForbiddenToEdit = true;
      isActive = true;

      for (int index = this.indexStart, x = 0; index < this.indexEnd; index++, x++) {
         TextView txt = ((TextView) findViewById(getResIdFromIndex(index)));
         txt.setText(getQuestion().word.charAt(x) + "");
      }

      checkAnswers();
   }

   /**
    * Builds the coordinate maps for each used cell and appends each coordinate to the caller's
    * list. Example: rowOrCol 2 and range 3..5 add "2:3" and "2:4" with the word's letters at
    * positions 0 and 1.
    */
   protected void assignMapCoordinate(ArrayList<String> coordinatesResult) {
      for (int index = this.indexStart, x = 0; index < this.indexEnd; index++, x++) {
         String coordinate = this.rowOrCol + ":" + index;
         coordinatesResult.add(coordinate);
         Integer resId = getResIdFromIndex(index);

         mapCoordinate.put(coordinate, getResIdFromIndex(index));
         mapCoordinateInverse.put(resId, coordinate);
         coordinateToAlphabet.put(coordinate, getQuestion().word.charAt(x) + "");

         // In the shared map a coordinate stored as false turns true on its next visit, while an
         // absent or true entry is set to false.
         if (this.coordinate.get(coordinate) != null && !this.coordinate.get(coordinate)) {
            this.coordinate.put(coordinate, true);
         } else {
            this.coordinate.put(coordinate, false);
         }
      }
   }

   // Falls through to hide every cell before the start index
   void hideStartIndex() {
      // Example: indexStart 3 hides containers 3, 2 and 1, the cells before index 3; indexStart 0
      // hides none.
      switch (indexStart) {
         case 9:
            container9.setVisibility(View.INVISIBLE);
         case 8:
            container8.setVisibility(View.INVISIBLE);
         case 7:
            container7.setVisibility(View.INVISIBLE);
         case 6:
            container6.setVisibility(View.INVISIBLE);
         case 5:
            container5.setVisibility(View.INVISIBLE);
         case 4:
            container4.setVisibility(View.INVISIBLE);
         case 3:
            container3.setVisibility(View.INVISIBLE);
         case 2:
            container2.setVisibility(View.INVISIBLE);
         case 1:
            container1.setVisibility(View.INVISIBLE);
      }
   }

   // Falls through to hide every cell from the end index onwards
   void hideEndIndex() {
      // Example: indexEnd 5 hides containers 6 to 10; indexEnd 10 hides none.
      switch (indexEnd) {
         case 0:
            container1.setVisibility(View.INVISIBLE);
         case 1:
            container2.setVisibility(View.INVISIBLE);
         case 2:
            container3.setVisibility(View.INVISIBLE);
         case 3:
            container4.setVisibility(View.INVISIBLE);
         case 4:
            container5.setVisibility(View.INVISIBLE);
         case 5:
            container6.setVisibility(View.INVISIBLE);
         case 6:
            container7.setVisibility(View.INVISIBLE);
         case 7:
            container8.setVisibility(View.INVISIBLE);
         case 8:
            container9.setVisibility(View.INVISIBLE);
         case 9:
            container10.setVisibility(View.INVISIBLE);
      }
   }

   /**
    * Shows given letters for coordinates that belong to this line and ignores the rest; needs
    * supplyData first, which fills mapCoordinate and coordinateToAlphabet.
    */
   public void declarePredefined(ArrayList<String> coordinates) {
      for (String coordinate : coordinates) {
         Integer resId = mapCoordinate.get(coordinate);
         if (resId != null) {
            predefined.put(resId, coordinate);
            predefinedInverse.put(coordinate, resId);
            TextView txt = ((TextView) findViewById(resId));
            txt.setBackgroundResource(R.color.tts_bgpredefined);
            txt.setText(coordinateToAlphabet.get(coordinate));
         }
      }
   }

   int getColorHover() {
      return R.color.tts_bghover;
   }

   /**
    * Maps index 0..9 to txt_1..txt_10; any other index gives 0.
    */
   int getResIdFromIndex(int index) {
      switch (index) {
         case 0:
            return R.id.txt_1;
         case 1:
            return R.id.txt_2;
         case 2:
            return R.id.txt_3;
         case 3:
            return R.id.txt_4;
         case 4:
            return R.id.txt_5;
         case 5:
            return R.id.txt_6;
         case 6:
            return R.id.txt_7;
         case 7:
            return R.id.txt_8;
         case 8:
            return R.id.txt_9;
         case 9:
            return R.id.txt_10;
      }

      return 0;
   }
}
