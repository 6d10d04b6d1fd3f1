package com.mivorio.dev660614.app722377;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * One page of the content screen: the photo, with its title and caption in a sliding panel.
 */
public class PhotoViewerFragment extends Fragment {
    private static final String ARG_PATH = "path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_CAPTIONS_VISIBLE = "captionsVisible";

    /**
     * Shared with the screen's other pages. A page that the fragment manager restores has none,
     * and makes its own.
     */
    private ImageLoader imageLoader;
    private SlidingPanel captionPanel;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean captionsVisible, ImageLoader loader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        fragment.imageLoader = loader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        captionPanel = view.findViewById(R.id.caption_panel);
        captionPanel.setPanelVisible(args.getBoolean(ARG_CAPTIONS_VISIBLE), false);

        PhotoView photoView = view.findViewById(R.id.photo);
        getActivity().registerForContextMenu(photoView);
        if (imageLoader == null)
            imageLoader = ImageLoader.create(getActivity());
        // Loaded the way the grid loads a thumbnail: the tag holds the path while a load may be
        // pending, and is cleared when the bitmap comes back at once.
        String path = args.getString(ARG_PATH);
        photoView.setTag(path);
        BitmapDrawable bitmap = imageLoader.load(path, new PhotoViewTarget(photoView, path));
        if (bitmap != null) {
            photoView.setImageDrawable(bitmap);
            photoView.setTag(null);
        }
        return view;
    }

    /**
     * The setting is kept in the arguments, so a page made again later shows it too.
     */
    public void setCaptionVisible(boolean visible, boolean animated) {
        getArguments().putBoolean(ARG_CAPTIONS_VISIBLE, visible);
        if (captionPanel != null)
            captionPanel.setPanelVisible(visible, animated);
    }
}
