/*
 * Shows a configurable alert dialog driven by an AlertParams object. A Builder fills the params
 * and create() wraps them in the dialog; onCreate inflates one layout, then setupButtons and
 * setupContent read the params once to show or hide the title, message, icon, list, custom view
 * and up to three buttons. Button clicks become Handler messages, so the DialogInterface listener
 * runs on a later pass of the handler's looper, followed by a dismiss message when auto-dismiss is
 * on. The dialog type in the params picks the body: 1 message, 2 list, 3 single-choice list, 5
 * custom view, 0 no body. setButton and setCustomView only write the params, so they matter only
 * before onCreate, while setTitle, setMessage and setMessageText also update a view that already
 * exists.
 */
package us.zoom.uicommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.videomeetings.R;

public class ZoomAlertDialog extends Dialog {
	/**
	 * Used for converting the 20dp message padding and for applying the message text appearance.
	 */
	protected Context context;
	private FrameLayout customPanel;
	private LinearLayout contentPanel;
	private LinearLayout topPanel;
	private ScrollView scrollView;
	private TextView messageView;
	private TextView titleView;
	private ImageView iconView;
	private View bottomGap;
	private LinearLayout buttonPanel;
	private Button positiveButton;
	private Button negativeButton;
	private Button neutralButton;
	/**
	 * Template messages for each button, targeted at the handler. A slot is null when its button
	 * has no listener, and a click then only dismisses, if auto-dismiss is on.
	 */
	private Message positiveMessage;
	private Message negativeMessage;
	private Message neutralMessage;
	private AlertParams alertParams;
	private Handler handler;
	/**
	 * Assigned in onCreate, so createListView can only run after that.
	 */
	private LayoutInflater inflater;

	/**
	 * Starts from fresh params for this context, so any theme stored in params is not involved
	 * here.
	 */
	public ZoomAlertDialog(Context context, int themeResId) {
		super(context, themeResId);
		alertParams = new AlertParams(context);
		this.context = context;
		handler = new DialogHandler(this);
	}

	public ZoomAlertDialog(AlertParams params) {
		this(params, R.style.ZMDialog_Material);
	}

	public ZoomAlertDialog(AlertParams params, int themeResId) {
		super(params.getContext(), themeResId);
		alertParams = params;
		context = alertParams.getContext();
		handler = new DialogHandler(this);
	}

	/**
	 * Message.obtain copies the stored template, so the template stays reusable across clicks; a
	 * delivered message is recycled by the looper. The button message is queued before the dismiss
	 * message on the same handler, so the listener runs before the dialog is dismissed.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {

			Message m = null;
			if ((view == positiveButton) && (positiveMessage != null))
				m = Message.obtain(positiveMessage);
			else if ((view == negativeButton) && (negativeMessage != null))
				m = Message.obtain(negativeMessage);
			else if ((view == neutralButton) && (neutralMessage != null))
				m = Message.obtain(neutralMessage);
			if (m != null)
				m.sendToTarget();

			// Dismissal is posted rather than done inline, which keeps it behind the listener
			// message already in the queue.
			if (alertParams.isAutoDismiss()) {
				handler.obtainMessage(DialogHandler.DISMISS_MESSAGE,
						ZoomAlertDialog.this).sendToTarget();
			}
		}
	};

	/**
	 * Creates a {@link ListView} that is used as the list view on the alert
	 * dialog body
	 * 
	 * @return A new instance of {@link ListView} with the styling and properties
	 *         corresponding to the parameters passed in
	 */
	private ListView createListView() {
		ListAdapter adapter;
		final ListView listView = (ListView) inflater.inflate(
				R.layout.zm_select_dialog, null);
		// Type 3 without an explicit adapter builds a SingleChoiceAdapter over the items and
		// pre-checks the stored index. An explicit adapter wins for any type. With neither, a
		// message-type dialog gets null and any other type gets a list with no adapter.
		if (alertParams.getAdapter() == null
				&& alertParams.getDialogType() == 3) {
			adapter = new SingleChoiceAdapter(alertParams.getItems(),
					alertParams.getContext());
			((SingleChoiceAdapter) adapter).setSelectedIndex(alertParams.getSelectedIndex());
			listView.setAdapter(adapter);
		} else if (alertParams.getAdapter() != null) {
			adapter = alertParams.getAdapter();
			listView.setAdapter(adapter);
		} else {
			if (alertParams.getDialogType() == 1) {
				return null;
			}
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// The list listener is called first, with the clicked position. Type 3 then moves
				// the check and redraws; type 2 closes the dialog. Example: items A, B, C with
				// index 0; tapping C calls the listener with 2, then C becomes checked and A is
				// cleared.
				alertParams.getListListener().onClick(ZoomAlertDialog.this, position);
				if (alertParams.getDialogType() == 3) {
					((SingleChoiceAdapter) listView.getAdapter())
							.setSelectedIndex(position);
					((SingleChoiceAdapter) listView.getAdapter())
							.notifyDataSetChanged();
				} else if (alertParams.getDialogType() == 2) {
					ZoomAlertDialog.this.dismiss();
				}
			}
		});

		// A negative height keeps the layout's divider; zero or more overrides it.
		if (alertParams.getDividerHeight() >= 0)
			listView.setDividerHeight(alertParams.getDividerHeight());
		return listView;
	}

	/**
	 * set button message.
	 * 
	 * @param whichButton
	 *            Which button to set the listener on
	 * @param messageText
	 *            text on the button.
	 * @param listener
	 *            :click listener.
	 * @param msg
	 *            application specific Message to set
	 */
	private void setButtonMessage(int whichButton, CharSequence messageText,
			DialogInterface.OnClickListener listener, Message msg) {
		// A caller-supplied message wins. Otherwise the listener is wrapped in a handler message
		// whose what is the button constant, which DialogHandler uses to call it. A null listener
		// leaves the slot null.
		if (msg == null && listener != null) {
			msg = handler.obtainMessage(whichButton, listener);
		}

		switch (whichButton) {

		case DialogInterface.BUTTON_POSITIVE:
			positiveMessage = msg;
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			negativeMessage = msg;
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			neutralMessage = msg;
			break;
		default:
			throw new IllegalArgumentException("Button does not exist");
		}

	}

	/**
	 * Buttons are looked up in setupButtons during onCreate, so this returns null until the dialog
	 * has been created on screen. Any other constant also gives null.
	 */
	public Button getButton(int whichButton) {
		switch (whichButton) {
		case DialogInterface.BUTTON_NEUTRAL:
			return neutralButton;
		case DialogInterface.BUTTON_NEGATIVE:
			return negativeButton;
		case DialogInterface.BUTTON_POSITIVE:
			return positiveButton;
		default:
			return null;
		}
	}

	/**
	 * Only writes the params, which setupButtons reads once in onCreate, so this has an effect
	 * only before the dialog is first shown. A null text throws NullPointerException from
	 * toString, and an unknown constant throws IllegalArgumentException.
	 */
	public void setButton(int whichButton, CharSequence text,
			DialogInterface.OnClickListener listener) {
		switch (whichButton) {
		case DialogInterface.BUTTON_NEUTRAL:
			alertParams.setNeutralButtonText(text.toString());
			alertParams.setNeutralButtonListener(listener);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			alertParams.setNegativeButtonText(text.toString());
			alertParams.setNegativeButtonListener(listener);
			break;
		case DialogInterface.BUTTON_POSITIVE:
			alertParams.setPositiveButtonText(text.toString());
			alertParams.setPositiveButtonListener(listener);
			break;
		default:
			throw new IllegalArgumentException("Button does not exist");
		}
	}

	/**
	 * Depth-first search: it checks the view itself, then its children from last to first, and
	 * stops at the first view that reports itself as a text editor. A view that is not a group
	 * ends that branch.
	 */
	static boolean containsTextEditor(View v) {
		if (v.onCheckIsTextEditor()) {
			return true;
		}
		if (!(v instanceof ViewGroup)) {
			return false;
		}
		ViewGroup g = (ViewGroup) v;
		for (int i = g.getChildCount(); i > 0;) {
			if (containsTextEditor(g.getChildAt(--i))) {
				return true;
			}
		}
		return false;
	}

	private void setupContent() {
		// The scroll view does not take focus; key events reach it through onKeyDown and onKeyUp
		// instead.
		scrollView.setFocusable(false);

		// dialog types: 1 message, 2 list, 3 single choice list, 5 custom view
		if (alertParams.getDialogType() == 1) {
			CharSequence msg = alertParams.getMessage();
			Drawable icon = alertParams.getIcon();
			CustomConfigListener listener = alertParams.getCustomConfigListener();
			// With no text, no icon and no configure listener there is nothing to show, so the
			// whole content panel is hidden.
			if (msg == null && icon == null && listener == null) {
				// no content
				hideMessageArea();
				return;
			} else {
				// A configure listener takes precedence: the message text is then not set here,
				// and the listener owns the view's content.
				if (listener != null) {
					listener.configureMessage(messageView);
				} else {
					messageView.setText((msg == null) ? "" : msg);
				}

				// Without a title, the message gets 20dp of top padding (converted to pixels for
				// this context) and the medium dialog message style, since it heads the dialog.
				if (alertParams.getTitle() == null) {
					messageView.setPadding(0, ZmDisplayUtils.dip2px(context, 20.0F), 0,
							0);
					messageView
							.setTextAppearance(context, R.style.ZMTextView_Medium_DialogMsg);
				}
				ImageView image = iconView;
				if (icon == null) {
					image.setVisibility(View.GONE);
				} else {
					image.setVisibility(View.VISIBLE);
					image.setImageDrawable(icon);
				}
			}
		}

		else if (alertParams.getDialogType() == 2
				|| alertParams.getDialogType() == 3) {
			// List types replace the scroll view with the list. The field is set to null so that
			// onKeyDown and onKeyUp stop forwarding keys to it.
			messageView.setVisibility(View.GONE);
			scrollView.setVisibility(View.GONE);
			contentPanel.removeView(scrollView);
			scrollView = null;
			// createListView returns null only for type 1, so here it always yields a list.
			ListView listView = createListView();
			contentPanel.addView(listView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			// let the list take the remaining height of the dialog
			contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

			bottomGap.setVisibility(View.GONE);

			CharSequence title = alertParams.getTitle();
			// A list dialog shows its title in the separate option-title view and hides the normal
			// title. A color of 0 or a size of 0 keeps the layout's value, and the top panel's
			// padding is cleared.
			if (title != null) {
				titleView.setVisibility(View.GONE);

				TextView dialogOptionTitle = (TextView) findViewById(R.id.alertOptionTitle);
				dialogOptionTitle.setText(title);
				dialogOptionTitle.setVisibility(View.VISIBLE);
				int titleTextColor = alertParams.getTitleTextColor();
				if (titleTextColor != 0) {
					dialogOptionTitle.setTextColor(titleTextColor);
				}

				float titleTextSize = alertParams.getTitleTextSize();
				if (titleTextSize != 0) {
					dialogOptionTitle.setTextSize(titleTextSize);
				}
				// truncate the option title to single line unless multi-line is allowed
				dialogOptionTitle.setSingleLine(!alertParams.isTitleMultiLine());
				topPanel.setPadding(0, 0, 0, 0);
			}

		} else if (alertParams.getDialogType() == 5) {
			hideMessageArea();
			customPanel.setVisibility(View.VISIBLE);

			FrameLayout frameLayout = (FrameLayout) findViewById(R.id.customView);
			alertParams.isFixScrollViewSize();
			// -1 is MATCH_PARENT, so the custom view fills the frame in both directions.
			frameLayout.addView(alertParams.getCustomView(),
					new ViewGroup.LayoutParams(-1, -1));

			int bottomGapVisibility = View.VISIBLE;
			if (alertParams.isBottomGapHidden()) {
				bottomGapVisibility = View.GONE;
			}
			bottomGap.setVisibility(bottomGapVisibility);
		} else if (alertParams.getDialogType() == 0) {
			hideMessageArea();
		}

	}

	/**
	 * Unlike the list path, scrollView keeps its reference here after being detached.
	 */
	private void hideMessageArea() {
		messageView.setVisibility(View.GONE);
		scrollView.setVisibility(View.GONE);
		contentPanel.removeView(scrollView);
		contentPanel.setVisibility(View.GONE);
	}

	private boolean setupButtons() {
		ViewGroup buttonsView = buttonPanel;
		// The two layouts order the buttons differently. Vertical is positive, neutral, negative
		// from buttonV1 to buttonV3; horizontal is positive, negative, neutral from button1 to
		// button3.
		boolean vert = alertParams.isVerticalButtons();
		if (vert) {
			findViewById(R.id.buttonPanelHorizontal).setVisibility(View.GONE);
			findViewById(R.id.buttonPanelVertical).setVisibility(View.VISIBLE);
			positiveButton = (Button) findViewById(R.id.buttonV1);
			neutralButton = (Button) findViewById(R.id.buttonV2);
			negativeButton = (Button) findViewById(R.id.buttonV3);
		} else {
			positiveButton = (Button) findViewById(R.id.button1);
			negativeButton = (Button) findViewById(R.id.button2);
			neutralButton = (Button) findViewById(R.id.button3);
		}
		positiveButton.setOnClickListener(clickListener);
		// Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral. For example, positive
		// and neutral shown gives 5, and zero hides the whole button panel.
		int whichButtons = 0;
		// Null or empty text hides the button; the click listener is attached either way.
		if (TextUtils.isEmpty(alertParams.getPositiveButtonText())) {
			positiveButton.setVisibility(View.GONE);
		} else {
			positiveButton.setText(alertParams.getPositiveButtonText());
			positiveButton.setVisibility(View.VISIBLE);
			whichButtons = whichButtons | 1;
			String description = alertParams.getPositiveButtonDescription();
			if (!TextUtils.isEmpty(description)) {
				positiveButton.setContentDescription(description);
			}
		}

		negativeButton.setOnClickListener(clickListener);
		if (TextUtils.isEmpty(alertParams.getNegativeButtonText())) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText(alertParams.getNegativeButtonText());
			negativeButton.setVisibility(View.VISIBLE);
			whichButtons = whichButtons | 2;
			String description = alertParams.getNegativeButtonDescription();
			if (!TextUtils.isEmpty(description)) {
				negativeButton.setContentDescription(description);
			}
		}
		neutralButton.setOnClickListener(clickListener);
		if (TextUtils.isEmpty(alertParams.getNeutralButtonText())) {
			neutralButton.setVisibility(View.GONE);
		} else {
			neutralButton.setText(alertParams.getNeutralButtonText());
			neutralButton.setVisibility(View.VISIBLE);
			whichButtons = whichButtons | 4;
			String description = alertParams.getNeutralButtonDescription();
			if (!TextUtils.isEmpty(description)) {
				neutralButton.setContentDescription(description);
			}
		}

		// Messages are built only for buttons whose text is non-null, and only fixed button
		// constants are passed, so setButtonMessage never throws here.
		if (whichButtons != 0) {
			if (alertParams.getPositiveButtonText() != null) {
				setButtonMessage(DialogInterface.BUTTON_POSITIVE,
						alertParams.getPositiveButtonText(), alertParams.getPositiveButtonListener(), null);
			}

			if (alertParams.getNegativeButtonText() != null) {
				setButtonMessage(DialogInterface.BUTTON_NEGATIVE,
						alertParams.getNegativeButtonText(), alertParams.getNegativeButtonListener(), null);
			}

			if (alertParams.getNeutralButtonText() != null) {
				setButtonMessage(DialogInterface.BUTTON_NEUTRAL,
						alertParams.getNeutralButtonText(), alertParams.getNeutralButtonListener(), null);
			}

			/**
			 * clear margin right of last visible button to avoid empty space on
			 * buttonPanel
			 */
			if (!alertParams.isVerticalButtons()) {
				for (int i = buttonsView.getChildCount() - 1; i >= 0; i--) {
					View childView = buttonsView.getChildAt(i);
					if (childView.getVisibility() == View.VISIBLE) {
						LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) childView
								.getLayoutParams();
						layoutParams.rightMargin = 0;
						break;
					}
				}
			}
		} else {
			buttonsView.setVisibility(View.GONE);
		}

		// True when at least one button is visible.
		return whichButtons != 0;
	}

	/**
	 * Applies the theme's windowBackground to the dialog root layout and makes
	 * the window background itself transparent.
	 */
	private void setupWindowBackground() {
		// Called from onCreate only on API level 17, after setContentView, because it needs the
		// root view. The attribute is resolved with references followed, so resourceId names the
		// resource the theme points to.
		View rootView = findViewById(R.id.dialog_root_layout);
		TypedValue outValue = new TypedValue();
		getContext()
				.getTheme()
				.resolveAttribute(android.R.attr.windowBackground, outValue,
						true);
		rootView.setBackgroundResource(outValue.resourceId);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	@Override
	public void setCancelable(boolean flag) {
		// Also stored in the params because onCreate re-applies the params' value; otherwise an
		// earlier call would be overwritten when the dialog is created.
		alertParams.setCancelable(flag);
		super.setCancelable(flag);
	}

	@Override
	public void setTitle(CharSequence title) {
		// A null title is ignored. The title is stored as a plain String, so styling spans are
		// dropped from the params copy. The view is updated only if titleView was found, which
		// happens only when a title existed at onCreate; otherwise the top panel stays hidden.
		if (title == null) {
			return;
		}

		alertParams.setTitle((CharSequence) title.toString());
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must come before setContentView; the platform throws if content was
		// already added.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// The window is flagged FLAG_ALT_FOCUSABLE_IM only when no custom view contains a text
		// editor, so it is not set up to work with the soft input method. A custom view with an
		// editor keeps the default, so the keyboard can serve it.
		if (alertParams.getCustomView() == null
				|| !containsTextEditor(alertParams.getCustomView())) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
					WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
		setContentView(R.layout.zm_alert_layout);

		customPanel = (FrameLayout) findViewById(R.id.customPanel);
		// Taken from the params' context and used later by createListView.
		inflater = (LayoutInflater) alertParams.getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		contentPanel = (LinearLayout) findViewById(R.id.contentPanel);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		buttonPanel = (LinearLayout) findViewById(R.id.buttonPanel);
		topPanel = (LinearLayout) findViewById(R.id.topPanel);

		// An exact match, so only that one API level gets the root-drawn background.
		if (Build.VERSION_CODES.JELLY_BEAN_MR1 == android.os.Build.VERSION.SDK_INT) {
			setupWindowBackground();
		}

		// a title without a message is shown as the message
		if (alertParams.getDialogType() == 0
				&& !TextUtils.isEmpty(alertParams.getTitle())
				&& TextUtils.isEmpty(alertParams.getMessage())) {
			// For example, title "Done" with an empty message becomes no title and message "Done".
			CharSequence menuText = alertParams.getTitle();
			alertParams.setTitle((CharSequence) null);
			alertParams.setMessage(menuText);
		}

		CharSequence title = alertParams.getTitle();
		// Without a title, the top panel is hidden, and an optional custom top view from
		// Builder.setCustomView takes its place at full width. The content panel's left, top and
		// right padding is then cleared. titleView is assigned only in the other branch, and later
		// setters check it for null.
		if (title == null) {
			topPanel.setVisibility(View.GONE);
			View titleView = alertParams.getCustomTopView();
			if (titleView != null) {
				LinearLayout customTopPanel = (LinearLayout) findViewById(R.id.customTopPanel);
				customTopPanel.addView(
						titleView,
						new LinearLayout.LayoutParams(
								ViewGroup.LayoutParams.MATCH_PARENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
				customTopPanel.setVisibility(View.VISIBLE);
				contentPanel.setPadding(0, 0, 0, contentPanel.getPaddingBottom());
			}
		} else {
			TextView tv = (TextView) findViewById(R.id.alertTitle);
			this.titleView = tv;
			tv.setText(title);
		}

		// Explicit padding replaces the content panel's padding on all four sides, including any
		// change made just above.
		if (alertParams.getPadding() != null) {
			AlertParams.Padding padding = alertParams.getPadding();
			contentPanel.setPadding(padding.left, padding.top, padding.right,
					padding.bottom);
		}

		messageView = (TextView) findViewById(R.id.alertdialogmsg);
		// Lets links in the message text respond to taps.
		if (alertParams.isLinkClickable()) {
			messageView.setMovementMethod(LinkMovementMethod.getInstance());
		}

		bottomGap = findViewById(R.id.customPanelBottomGap);
		iconView = (ImageView) findViewById(R.id.alertIcon);

		if ((Build.MANUFACTURER != null)
				&& (Build.MANUFACTURER.toLowerCase().contains("blu"))) {
			iconView.setImageResource(R.drawable.ic_dialog_alert);
		} else {
			iconView.setImageResource(android.R.drawable.ic_dialog_alert);
		}

		// Both read the params only here and rely on every view looked up above.
		setupButtons();
		setupContent();

		// Re-applies the params' flag on each creation, so it reflects setCancelable and
		// Builder.setCancelable2 calls made before this point.
		super.setCancelable(alertParams.isCancelable());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys go to the scroll view first, so it can scroll a long message. The field is null for
		// list dialogs.
		if (scrollView != null && scrollView.executeKeyEvent(event))
			return true;

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (scrollView != null && scrollView.executeKeyEvent(event))
			return true;

		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Collects options in one AlertParams. create() hands that same object to the dialog, so
	 * builder calls made after create() still reach it until onCreate reads them.
	 */
	public static class Builder {

		private AlertParams params;

		public Builder(Context context) {
			params = new AlertParams(context);
		}

		public ZoomAlertDialog create() {
			ZoomAlertDialog alertDialog = new ZoomAlertDialog(params,
					params.getTheme());
			// Stored so that show3 and getButton can find the dialog. Calling create() again
			// builds a new dialog and replaces the reference.
			params.setDialog(alertDialog);
			alertDialog.setCancelable(params.isCancelable());

			if (params.getDismissListener() != null) {
				alertDialog.setOnDismissListener(params
						.getDismissListener());
			}

			return alertDialog;
		}

		public Builder setIcon(Drawable icon) {
			params.setIcon(icon);
			return this;
		}

		public Builder setIconRes(int drawableId) {
			params.setIconRes(drawableId);
			return this;
		}

		public Builder setTitle2(String title) {
			params.setTitleLabel(title);
			return this;
		}

		public Builder setTitle3(CharSequence title) {
			params.setTitle(title);
			return this;

		}

		/**
		 * Sets the custom top view, which onCreate shows only when there is no title. The body
		 * view is set by setView.
		 */
		public Builder setCustomView(View customTopView) {
			params.setCustomTopView(customTopView);
			return this;
		}

		/**
		 * Like setView, this turns the bottom gap off; it also records fixScrollViewSize.
		 */
		public Builder setCustomViewNoGap(View customView,
				boolean fixScrollViewSize) {
			params.setCustomView(customView);
			params.setBottomGapEnabled(false);
			params.setFixScrollViewSize(fixScrollViewSize);
			return this;
		}

		public Builder setTitleRes(int resId) {
			params.setTitleRes(resId);
			return this;
		}

		public Builder setMessage(CharSequence message) {
			params.setMessage(message);
			return this;
		}

		public Builder setMessage(String message) {
			params.setMessage((CharSequence) message);
			return this;
		}

		/**
		 * A positive id switches to message type 1 and loads the string. Zero or a negative id
		 * only clears the message and leaves the type unchanged.
		 */
		public Builder setMessageRes(int resId) {
			if (resId > 0) {
				params.setDialogType(1);
				params.setMessage((CharSequence) params.getContext().getString(resId));
			} else {
				params.setMessage((CharSequence) null);
			}
			return this;
		}

		public Builder setView(View customView) {
			params.setCustomView(customView);
			params.setBottomGapEnabled(false);
			return this;
		}

		public Builder setDimAmount(float dimAmount) {
			params.setDimAmount(dimAmount);
			return this;
		}

		/**
		 * set padding of dialog content.
		 */
		public Builder setPadding(int paddingLeft, int paddingTop,
				int paddingRight, int paddingBottom) {
			params.setPadding(paddingLeft, paddingTop,
					paddingRight, paddingBottom);
			return this;
		}

		public Builder setOnDismissListener(
				DialogInterface.OnDismissListener onDismissListener) {
			params.setDismissListener(onDismissListener);
			return this;
		}

		/**
		 * set positive button of 'positiveButtonTextId'.
		 * 
		 * @param positiveButtonTextId
		 *            : text on positive button resources id.
		 * @param listener
		 *            :The {@link DialogInterface.OnClickListener} to use.
		 */
		public Builder setPositiveButton(int positiveButtonTextId,
				DialogInterface.OnClickListener listener) {
			// getString throws Resources.NotFoundException for an id that does not exist.
			params.setPositiveButtonListener(listener);
			params.setPositiveButtonText(params.getContext()
					.getString(positiveButtonTextId));
			return this;
		}

		public Builder setPositiveButton(String text,
				DialogInterface.OnClickListener listener) {
			params.setPositiveButtonListener(listener);
			params.setPositiveButtonText(text);
			return this;
		}

		public Builder setPositiveButtonText(String text) {
			params.setPositiveButtonLabel(text);
			return this;
		}

		public Builder setNeutralButton(String text,
				DialogInterface.OnClickListener listener) {
			params.setNeutralButtonText(text);
			params.setNeutralButtonListener(listener);
			return this;
		}

		public Builder setNegativeButton(String text,
				DialogInterface.OnClickListener listener) {
			params.setNegativeButtonText(text);
			params.setNegativeButtonListener(listener);
			return this;

		}

		/**
		 * set negative button of 'negativeButtonTextId'.
		 * 
		 * @param negativeButtonTextId
		 *            : text on negative button resources id.
		 * @param listener
		 *            :The {@link DialogInterface.OnClickListener} to use.
		 */
		public Builder setNegativeButton(int negativeButtonTextId,
				DialogInterface.OnClickListener listener) {
			params.setNegativeButtonText(params.getContext()
					.getString(negativeButtonTextId));
			params.setNegativeButtonListener(listener);
			return this;
		}

		public Builder setNeutralButton(int neutralButtonTextId,
				DialogInterface.OnClickListener listener) {
			params.setNeutralButtonText(params.getContext()
					.getString(neutralButtonTextId));
			params.setNeutralButtonListener(listener);
			return this;
		}

		public Builder setNeutralButtonText(String text) {
			params.setNeutralButtonLabel(text);
			return this;
		}

		public Builder setVerticalButtons(boolean verticalButton) {
			params.setVerticalButtons(verticalButton);
			return this;
		}

		/**
		 * Lets the listener configure the message view.
		 * 
		 * @param configListener
		 */
		public Builder setCustomConfig(CustomConfigListener configListener) {
			// Forces message type 1. In setupContent the listener then replaces setting the
			// message text.
			params.setDialogType(1);
			params.setCustomConfigListener(configListener);
			return this;
		}

		public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			params.setCanceledOnTouchOutside(canceledOnTouchOutside);
			return this;
		}

		public Builder setCancelable2(boolean cancelable) {
			params.setCancelable(cancelable);
			return this;
		}

		public Builder setDividerHeight(int dividerHeight) {
			params.setDividerHeight(dividerHeight);
			return this;
		}

		public Builder setGravity(int gravity) {
			params.setGravity(gravity);
			return this;
		}

		public Builder setShowTitle(boolean showTitle) {
			params.setShowTitle(showTitle);
			return this;
		}

		/**
		 * Creates the dialog on first use and reuses it afterwards, so repeated calls show the
		 * same instance.
		 */
		public void show3() {
			if (params.getDialog() == null) {
				create();
			}
			params.getDialog().show();
		}

		public Builder setAdapter(ListAdapter listAdapter, int mode,
				DialogInterface.OnClickListener listener) {
			params.setListMode(true);
			// Type 2: after the listener runs, each item click dismisses the dialog.
			params.setDialogType(2);
			params.setAdapter(listAdapter);
			params.setListListener(listener);
			return this;
		}

		public Builder setAdapter(ListAdapter listAdapter,
				DialogInterface.OnClickListener listener) {
			params.setDialogType(2);
			params.setAdapter(listAdapter);
			params.setListListener(listener);
			return this;
		}

		public Builder setItems(CharSequence[] items, int mode,
				DialogInterface.OnClickListener listener) {
			// Type 3 rows are drawn by SingleChoiceAdapter with checkboxes, and clicks do not
			// dismiss the dialog.
			params.setDialogType(3);
			params.setPlainItems(true);
			params.setItems(items);
			params.setListListener(listener);
			return this;
		}

		public Builder setSingleChoiceItems(CharSequence[] items, int defaultSelectedIndex,
				DialogInterface.OnClickListener listener) {
			params.setDialogType(3);
			params.setListMode(true);
			params.setPlainItems(false);
			params.setItems(items);
			// For example, 1 checks the second item, and -1 checks none because no position equals
			// it.
			params.setSelectedIndex(defaultSelectedIndex);
			params.setListListener(listener);
			return this;
		}

		public Builder setScrollable(boolean value) {
			params.setScrollable(value);
			return this;
		}

		public Button getButton(int which) {
			// Needs create() first, since getDialog() is null before that. The buttons themselves
			// exist only after the dialog's onCreate.
			return params.getDialog().getButton(which);
		}

		public Builder setNegativeButtonText(int textResId) {
			if (textResId > 0) {
				params.setTitle((CharSequence) params.getContext().getString(textResId));
			} else {
				params.setTitle((CharSequence) null);
			}
			return this;
		}
	}

	/**
	 * CustomConfigListener use for complex customization of alert message
	 */
	public interface CustomConfigListener {

		/**
		 * Configures the dialog's message view.
		 * 
		 * @param messageView
		 */
		void configureMessage(TextView messageView);
	}

	/**
	 * Uses the no-argument Handler constructor, so it runs on the looper of the thread that built
	 * the dialog. It holds the dialog weakly, so a listener may receive null once the dialog is
	 * collected; dismiss messages carry the dialog strongly in obj.
	 */
	private static final class DialogHandler extends Handler {

		private static final int DISMISS_MESSAGE = 1;

		private WeakReference<DialogInterface> dialogRef;

		public DialogHandler(DialogInterface dialog) {
			dialogRef = new WeakReference<>(dialog);
		}

		@Override
		public void handleMessage(Message msg) {
			// The button constants are -1, -2 and -3, so DISMISS_MESSAGE of 1 never collides with
			// them. A button constant calls the listener in obj with that constant, and
			// DISMISS_MESSAGE dismisses obj.
			switch (msg.what) {

			case DialogInterface.BUTTON_POSITIVE:
			case DialogInterface.BUTTON_NEGATIVE:
			case DialogInterface.BUTTON_NEUTRAL:
				((DialogInterface.OnClickListener) msg.obj)
						.onClick(dialogRef.get(), msg.what);
				break;

			case DISMISS_MESSAGE:
				((DialogInterface) msg.obj).dismiss();
			}
		}
	}

	/**
	 * Changes only the shown text, not the params, and does nothing before onCreate.
	 */
	public void setMessageText(String text) {
		if (messageView != null) {
			messageView.setText(text);
		}
	}

	public void setMessage(String text) {
		// Null or empty text is ignored. Otherwise the text is stored for onCreate and, if the
		// view exists, shown at once.
		if (ZmStringUtils.isEmptyOrNull(text)) {
			return;
		}
		alertParams.setMessage((CharSequence) text);
		if (messageView != null) {
			messageView.setText(text);
		}
	}

	public void setTitleText(String text) {
		if (titleView != null) {
			titleView.setText(ZmStringUtils.safeString(text));
		}
	}

	/**
	 * Only takes effect before onCreate, which reads it both to fill the body and to decide the
	 * input method flag.
	 */
	public void setCustomView(View view) {
		alertParams.setCustomView(view);
	}
}
