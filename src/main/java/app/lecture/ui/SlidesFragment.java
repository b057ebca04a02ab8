/*
 * Shows a video's slides as a swipeable pager of full images with a horizontal strip of
 * thumbnails, and keeps the two in step with a playback position. newInstance sets the slides and
 * the video id on fields, and onCreateView finds the views. onActivityCreated then builds the
 * thumbnail adapter, the handler and the pager adapter, in that order. Each page loads its image
 * from a downloaded copy on disk when one exists and from the server otherwise. Taps and thumbnail
 * selections go to the hosting activity through SlideActionListener, while show, hide and toggle
 * move the strip.
 */
package app.lecture.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adapter.SlidesAdapter;
import app.core.AppContext;
import app.image.CacheStrategies;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.util.AppPrefs;
import database.LectureDatabase;

import com.privitia.lecturecapturelib.models.Slides;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SlidesFragment extends Fragment {

    private Handler handler;
    private long videoId;
    /**
     * Width handed to the listener's onCollapse when the strip is hidden in landscape outside
     * fullscreen.
     */
    private int slideWidth = 160;
    ViewPager viewPager;
    private SlidePagerAdapter pagerAdapter;
    private ArrayList<Slides> slides = new ArrayList<>();

    /**
     * Starts at 0, so calling setCurrentPosition(0) on a new fragment changes nothing.
     */
    int currentPosition;

    SlidesAdapter thumbnailAdapter;
    RecyclerView thumbnailList;
    private PrivitiaTextView emptyText;
    /**
     * Set from the root layout's first layout pass, by setViewHeight, or to the display height
     * when a slide is tapped in landscape; show and hide place the strip relative to it.
     */
    int viewHeight;
    private boolean isFullscreen;
    FrameLayout rootLayout;
    int viewWidth;
    SlideActionListener listener;
    /**
     * Starts true, so the first toggle calls show.
     */
    private boolean isHidden = true;

    private void loadImage(String url, final ImageView image) {
        // Network images skip the memory cache, use the slide disk cache strategy and are resized
        // to 1280 by 720.
        com.bumptech.glide.Glide.with(getContext()).load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(CacheStrategies.SLIDE_IMAGES)
                .override(1280, 720)
                .into(image);
    }

    public static SlidesFragment newInstance(ArrayList<Slides> slides, long videoId) {
        SlidesFragment fragment = new SlidesFragment();
        // The slides and the video id go into fields, not the arguments Bundle, so they are set
        // only on this instance.
        fragment.addSlides(slides);
        fragment.setVideoId(videoId);
        return fragment;
    }

    public void addSlides(ArrayList<Slides> slides) {
        // A null list is ignored; otherwise the slides are appended to any already held, with no
        // check for duplicates.
        if (slides != null) {
            this.slides.addAll(slides);
        }
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }


    public void hide() {
        int height = thumbnailList.getHeight();
        // Places the strip with its bottom edge at viewHeight: with viewHeight 720 and a strip 120
        // high, y becomes 600. thumbnailList must already have been created by onCreateView.
        thumbnailList.animate().y(viewHeight - height).setDuration(200);
        if (isAdded() && getResources().getConfiguration().orientation
                                                     == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            listener.onCollapse(slideWidth);
        }
        isHidden = true;
    }

    public void toggle() {
        // Both branches first drop any pending message 1; only the hiding branch posts a new one,
        // due in 10 seconds.
        if(isHidden) {
            handler.removeMessages(1);
            show();
        } else {
            handler.removeMessages(1);
            hide();
            handler.sendMessageDelayed(handler.obtainMessage(1), 10000);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty label is shown only when no slides were added before this point.
        if (slides.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailList.setHasFixedSize(true);

        // The database is opened, read once for this video's download info and released before the
        // adapter is built; instantiateItem treats a null result as not downloaded.
        LectureDatabase lectureDatabase = new LectureDatabase();
        lectureDatabase.initialize();
        VideoDownloadInfo videoDownloadInfo =   lectureDatabase.getVideoDownloadInfo(videoId);
        lectureDatabase.release();

        thumbnailAdapter =
                new SlidesAdapter(new SlidesAdapter.SlideSelectListener() {
                    @Override
                    public void onSlideSelected(int position) {
                        viewPager.setCurrentItem(position);
                        // A thumbnail tap moves the pager to that slide and passes the slide's
                        // time point to the listener.
                        listener.onClick(slides.get(position).getTimepoint());
                    }
                },
                        slides, videoDownloadInfo , videoId);
        thumbnailList.setAdapter(thumbnailAdapter);

        // Must be created before the pager adapter below, because that adapter's constructor posts
        // message 1 to it.
        handler = new SlideHandler(this);

        pagerAdapter = new SlidePagerAdapter(getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive rather than destroying and
        // reinstantiating them.
        viewPager.setOffscreenPageLimit(5);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The listener removes itself on its first call, so width and height are
                    // captured from a single layout pass; the older method name is used below
                    // Jelly Bean.
                    rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                viewWidth = rootLayout.getWidth();
                viewHeight = rootLayout.getHeight();
            }
        });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement SlideActionListener; any other activity makes this
        // cast throw ClassCastException.
        listener = (SlideActionListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(LayoutIds2.slidesFragment, container, false);
        viewPager = contentView.findViewById(ViewIds.viewPager);
        thumbnailList = contentView.findViewById(ViewIds.recyclerView);
        emptyText = contentView.findViewById(ViewIds.emptyText);
        rootLayout = contentView.findViewById(ViewIds.frameLayout);
        return contentView;
    }


    public void show() {
        if (thumbnailList != null) {
            // Moves the strip so its top edge sits at viewHeight, e.g. y becomes 720 when
            // viewHeight is 720.
            thumbnailList.animate().y(viewHeight).setDuration(200);
        }
        // The listener gets onExpand here, and onCollapse in hide, only while the fragment is
        // added, the device is in landscape and the player is not fullscreen.
        if (isAdded() && getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE && !isFullscreen) {
            listener.onExpand();
        }
        isHidden = false;
    }

    /**
     * Sets whether video player is in full screen mode or not.
     *
     * @param fullscreen Boolean param for indicating whether video player is in full screen mode
     *                   or not.
     */
    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public void setCurrentPosition(int currentPosition) {
        // Nothing happens when the position is unchanged; otherwise the pager, the strip and the
        // thumbnail selection are each updated only if they already exist.
        if(currentPosition != this.currentPosition) {
            this.currentPosition = currentPosition;
            if (viewPager != null) {
                viewPager.setCurrentItem(currentPosition);
            }

            if(thumbnailList != null) {
                thumbnailList.scrollToPosition(currentPosition);
            }

            if (thumbnailAdapter != null) {
                thumbnailAdapter.setSelectedPosition(currentPosition);
                thumbnailAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface SlideActionListener {
        void onExpand();

        void onCollapse(int slideWidth);

        void onExitFullscreen();

        void onClick(int adapterPosition);
    }


    class SlidePagerAdapter extends PagerAdapter {
        Context context;
        LayoutInflater inflater;

        public SlidePagerAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Schedules message 1 ten seconds out as soon as the adapter is built, which is why
            // handler must already be set.
            handler.sendMessageDelayed(handler.obtainMessage(1), 10000);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds only while the slide page layout's root is a RelativeLayout, since
            // instantiateItem returns that root as the page's key.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return slides.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(LayoutIds2.slidePageItem, container, false);
            container.addView(itemView);
            ImageView imageView = itemView.findViewById(ViewIds.slideImage);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside fullscreen, a tap toggles the strip, first setting viewHeight to the
                    // display height when in landscape; in fullscreen, it asks the listener to
                    // leave fullscreen and clears the flag.
                    if (!isFullscreen) {
                        if(getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_LANDSCAPE) {
                            DisplayMetrics displayMetrics = AppContext.getInstance().getResources().getDisplayMetrics();
                            viewHeight = displayMetrics.heightPixels;
                        }
                        toggle();
                    } else {
                        listener.onExitFullscreen();
                        setFullscreen(false);
                    }
                }
            });
            // The server URL is the server address, the slides path and the slide's file id, then
            // "/img_" and its embed id with ".png"; it is used only when no local copy is found.
            String requestUrl = AppPrefs.getServerIp(AppContext.getInstance()) + getString(
                    StringIds.slidesPath)
                    + slides.get(position).getFileid() + "/img_" + slides.get(position).getEmbed_id() + ".png";
            // The database is opened and released again for every page that is instantiated.
            LectureDatabase lectureDatabase = new LectureDatabase();
            lectureDatabase.initialize();
            VideoDownloadInfo videoDownloadInfo =   lectureDatabase.getVideoDownloadInfo(videoId);
            lectureDatabase.release();
           if (videoDownloadInfo != null && videoDownloadInfo.isDownloaded() == 1) {
               // Keeps the local video's directory including the trailing slash: "/a/b/x.mp4" with
               // video id 123 and embed id 7 gives "/a/b/slides_123/img_7.png".
               String path = videoDownloadInfo.getFilepathLocal().
                       substring(0,videoDownloadInfo.getFilepathLocal().lastIndexOf("/")+1);
               String thumbFile = path + "slides_" + videoId
                       + File.separator + "img_" + slides.get(position).getEmbed_id() + ".png";
               if(videoDownloadInfo.getFilepathLocal().endsWith(".m3u8")) {
                   // For HLS, the "123/" folder is dropped: "/a/b/123/x.m3u8" gives "/a/b/", so
                   // the image is "/a/b/slides_123/img_7.png".
                   if (path.endsWith("/" + videoId + "/"))
                       path = path.substring(0, path.length() - (videoId + "/").length());
                   thumbFile = path + "slides_" + videoId
                           + File.separator + "img_" + slides.get(position).getEmbed_id() + ".png";
               }
               File file = new File(thumbFile);
               // A local image returns the page early; a missing file or an undownloaded video
               // falls through to the server URL.
               if(file.exists()) {
                   com.bumptech.glide.Glide.with(getActivity()).asBitmap()
                           .load(new File(file.getAbsolutePath()))
                           .override(1280, 720).into(imageView);
                   return itemView;
               }
           }
            loadImage(requestUrl, imageView);
            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((RelativeLayout) object);
        }
    }

    private static class SlideHandler extends Handler {
        /**
         * A weak reference, so messages still queued do not keep the fragment reachable; once the
         * fragment is collected, messages are dropped.
         */
        private final WeakReference<SlidesFragment> fragmentRef;

        SlideHandler(SlidesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SlidesFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case 1:
                    break;
                default:
                    break;
            }
        }
    }


}
