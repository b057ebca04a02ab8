/*
 * Lets the user pick a rating of up to five stars in half-star steps and reports it to a
 * RatingListener. Each star's tap handler cycles that star through empty, half and full, forces
 * the earlier stars to full and the later ones to empty, then recomputes rating from the five
 * StarLevel fields. renderStars draws the initial stars from rating, which can come from
 * setRating. Send reports rating only when it is above zero, and cancel calls onCancel2. Both
 * buttons then close the dialog.
 */
package app.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.privitia.lecturecapturelib.utils.PrivitiaButton;

import app.resources2.DrawableRes;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;

public class RatingDialog extends DialogFragment {

    /**
     * onRated receives rating as it stands when send is pressed. After any star tap that is a
     * multiple of 0.5 between 0.5 and 5.0. onCancel2 runs only from the cancel button.
     */
    public interface RatingListener {
        void onRated(double rating);

        void onCancel2();
    }

    /**
     * Also settable through setListener. When it is null, both buttons still dismiss but nobody is
     * told.
     */
    public RatingListener listener;
    /**
     * Either the value given to setRating or the latest totalRating result. The send button reads
     * it to decide whether to report and close.
     */
    private double rating;

    /**
     * Per-star fill level, worth 0, 0.5 and 1 point in stateValue.
     */
    private enum StarLevel { EMPTY, HALF, FULL }

    /**
     * These five fields track the images. Every tap handler updates images and states together, so
     * totalRating always matches what the user sees after a tap.
     */
    private StarLevel starState1 = StarLevel.EMPTY;
    private StarLevel starState2 = StarLevel.EMPTY;
    private StarLevel starState3 = StarLevel.EMPTY;
    private StarLevel starState4 = StarLevel.EMPTY;
    private StarLevel starState5 = StarLevel.EMPTY;

    private ImageView star1, star2, star3, star4, star5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.ratingDialog, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        star1 = (ImageView) view.findViewById(ViewIds.star1);
        star2 = (ImageView) view.findViewById(ViewIds.star2);
        star3 = (ImageView) view.findViewById(ViewIds.star3);
        star4 = (ImageView) view.findViewById(ViewIds.star4);
        star5 = (ImageView) view.findViewById(ViewIds.star5);


        star1.setOnClickListener(star1Listener);
        star2.setOnClickListener(star2Listener);
        star3.setOnClickListener(star3Listener);
        star4.setOnClickListener(star4Listener);
        star5.setOnClickListener(star5Listener);

        // Draws from rating, not from the StarLevel fields, which all start EMPTY.
        renderStars();

        Button cancel = (PrivitiaButton) view.findViewById(ViewIds.cancelButton);
        Button send = (PrivitiaButton) view.findViewById(ViewIds.submitButton);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel2();
                }
                dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating of zero, from no tap or from cycling the tapped star back to empty with
                // no earlier stars full, makes send do nothing and the dialog stays open.
                if (rating > 0) {
                    if (listener != null) {
                        listener.onRated(rating);
                    }
                    dismiss();
                }
            }
        });

        return view;
    }

    // Tapping a star cycles it empty -> half -> full; the stars before it fill, the stars after it clear.
    private View.OnClickListener star1Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Star one has no earlier stars, so its own level is the whole rating. For example,
            // with stars one to three full, tapping star one moves it from FULL to EMPTY and the
            // rating drops to 0.
            switch (starState1) {
                case EMPTY:
                    star1.setImageResource(DrawableRes.starHalf);
                    starState1 = StarLevel.HALF;
                    break;
                case HALF:
                    star1.setImageResource(DrawableRes.starFull);
                    starState1 = StarLevel.FULL;
                    break;
                case FULL:
                    star1.setImageResource(DrawableRes.starEmpty);
                    starState1 = StarLevel.EMPTY;
                    break;
            }
            star2.setImageResource(DrawableRes.starEmpty);
            star3.setImageResource(DrawableRes.starEmpty);
            star4.setImageResource(DrawableRes.starEmpty);
            star5.setImageResource(DrawableRes.starEmpty);
            starState2 = StarLevel.EMPTY;
            starState3 = StarLevel.EMPTY;
            starState4 = StarLevel.EMPTY;
            starState5 = StarLevel.EMPTY;
            // Recomputed after all five states are updated, so the sum sees the final picture.
            rating = totalRating();
        }
    };

    private View.OnClickListener star2Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Star one is forced full before the switch, and its state is set below. The switch
            // reads only starState2, so the order does not change the result. Repeated taps from
            // empty give 1.5, 2.0, then 1.0.
            star1.setImageResource(DrawableRes.starFull);
            switch (starState2) {
                case EMPTY:
                    star2.setImageResource(DrawableRes.starHalf);
                    starState2 = StarLevel.HALF;
                    break;
                case HALF:
                    star2.setImageResource(DrawableRes.starFull);
                    starState2 = StarLevel.FULL;
                    break;
                case FULL:
                    star2.setImageResource(DrawableRes.starEmpty);
                    starState2 = StarLevel.EMPTY;
                    break;
            }
            star3.setImageResource(DrawableRes.starEmpty);
            star4.setImageResource(DrawableRes.starEmpty);
            star5.setImageResource(DrawableRes.starEmpty);
            // Star one's state must follow its full image, or totalRating would undercount.
            starState1 = StarLevel.FULL;
            starState3 = StarLevel.EMPTY;
            starState4 = StarLevel.EMPTY;
            starState5 = StarLevel.EMPTY;
            rating = totalRating();
        }
    };

    private View.OnClickListener star3Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on star three starting from empty give 2.5, 3.0, then 2.0.
            star1.setImageResource(DrawableRes.starFull);
            star2.setImageResource(DrawableRes.starFull);
            switch (starState3) {
                case EMPTY:
                    star3.setImageResource(DrawableRes.starHalf);
                    starState3 = StarLevel.HALF;
                    break;
                case HALF:
                    star3.setImageResource(DrawableRes.starFull);
                    starState3 = StarLevel.FULL;
                    break;
                case FULL:
                    star3.setImageResource(DrawableRes.starEmpty);
                    starState3 = StarLevel.EMPTY;
                    break;
            }
            star4.setImageResource(DrawableRes.starEmpty);
            star5.setImageResource(DrawableRes.starEmpty);
            starState1 = StarLevel.FULL;
            starState2 = StarLevel.FULL;
            starState4 = StarLevel.EMPTY;
            starState5 = StarLevel.EMPTY;
            rating = totalRating();
        }
    };

    private View.OnClickListener star4Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps on star four starting from empty give 3.5, 4.0, then 3.0.
            star1.setImageResource(DrawableRes.starFull);
            star2.setImageResource(DrawableRes.starFull);
            star3.setImageResource(DrawableRes.starFull);
            switch (starState4) {
                case EMPTY:
                    star4.setImageResource(DrawableRes.starHalf);
                    starState4 = StarLevel.HALF;
                    break;
                case HALF:
                    star4.setImageResource(DrawableRes.starFull);
                    starState4 = StarLevel.FULL;
                    break;
                case FULL:
                    star4.setImageResource(DrawableRes.starEmpty);
                    starState4 = StarLevel.EMPTY;
                    break;
            }
            star5.setImageResource(DrawableRes.starEmpty);
            starState1 = StarLevel.FULL;
            starState2 = StarLevel.FULL;
            starState3 = StarLevel.FULL;
            starState5 = StarLevel.EMPTY;
            rating = totalRating();
        }
    };

    private View.OnClickListener star5Listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Star five has no later stars to clear. Taps starting from empty give 4.5, 5.0, then
            // 4.0.
            star1.setImageResource(DrawableRes.starFull);
            star2.setImageResource(DrawableRes.starFull);
            star3.setImageResource(DrawableRes.starFull);
            star4.setImageResource(DrawableRes.starFull);
            switch (starState5) {
                case EMPTY:
                    star5.setImageResource(DrawableRes.starHalf);
                    starState5 = StarLevel.HALF;
                    break;
                case HALF:
                    star5.setImageResource(DrawableRes.starFull);
                    starState5 = StarLevel.FULL;
                    break;
                case FULL:
                    star5.setImageResource(DrawableRes.starEmpty);
                    starState5 = StarLevel.EMPTY;
                    break;
            }
            starState1 = StarLevel.FULL;
            starState2 = StarLevel.FULL;
            starState3 = StarLevel.FULL;
            starState4 = StarLevel.FULL;
            rating = totalRating();
        }
    };

    /**
     * Sums the five levels, so the result runs from 0 to 5. It is returned as a float, but
     * multiples of 0.5 are stored exactly, so no precision is lost when it widens back to double.
     */
    private float totalRating() {
        float total = 0;
        total += stateValue(starState1);
        total += stateValue(starState2);
        total += stateValue(starState3);
        total += stateValue(starState4);
        total += stateValue(starState5);
        return total;
    }

    private double stateValue(StarLevel state) {
        switch (state) {
            case FULL: return 1.0;
            case HALF: return 0.5;
            // Covers EMPTY.
            default: return 0.0;
        }
    }

    /**
     * Picks one star's icon from how much rating is left for it: 1 or more draws full, 0.5 up to 1
     * draws half, and anything lower, including negatives, draws empty.
     */
    private void renderStar(ImageView star, double remaining) {
        int icon;
        if (remaining >= 1.0) {
            icon = DrawableRes.starFull;
        } else if (remaining >= 0.5) {
            icon = DrawableRes.starHalf;
        } else {
            icon = DrawableRes.starEmpty;
        }
        star.setImageResource(icon);
    }

    // Shows the current rating, each star taking up to one point of it.
    private void renderStars() {
        // Each star consumes one point. For rating 3.5, stars one to three see 3.5, 2.5 and 1.5
        // and draw full, star four sees 0.5 and draws half, and star five sees -0.5 and draws
        // empty. A value such as 3.7 draws the same, since star four sees 0.7.
        double remaining = rating;
        renderStar(star1, remaining);
        remaining -= 1;
        renderStar(star2, remaining);
        remaining -= 1;
        renderStar(star3, remaining);
        remaining -= 1;
        renderStar(star4, remaining);
        remaining -= 1;
        renderStar(star5, remaining);
    }

    /**
     * Must be called before the user presses send or cancel for the callbacks to arrive.
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * Does not redraw, so it shows only when called before onCreateView runs. It leaves the
     * StarLevel fields alone, so the first star tap recomputes rating from those fields and the
     * set value is then discarded.
     */
    public void setRating(double rating) {
        this.rating = rating;
    }
}
