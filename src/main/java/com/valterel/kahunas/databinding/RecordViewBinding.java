/*
 * Binds the record_view layout to twenty-one typed public fields under a FrameLayout root. Twenty
 * of them come from id lookups made in a fixed order, and the field root is the root view itself.
 * The inflate overloads produce a root and hand it to bind. Bind fails fast at the first absent
 * id, so a binding is only ever built with every view present. Several fields share a type, so the
 * order of values passed from bind into the private constructor is what ties each view to its
 * field.
 */
package com.valterel.kahunas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valterel.kahunas.R;

public final class RecordViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dustin;

  @NonNull
  public final ImageView dustinCover;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageStop;

  /**
   * Unlike imageAudio, which is an ImageView, this field holds a FrameLayout, and so do
   * imageViewSend and imageViewStop. A layout that puts an ImageView under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout imageViewAudio;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewLockArrow;

  @NonNull
  public final ImageView imageViewMic;

  @NonNull
  public final FrameLayout imageViewSend;

  @NonNull
  public final FrameLayout imageViewStop;

  @NonNull
  public final LinearLayout layoutDustin;

  /**
   * Typed as plain View, so the layout may place any view class under this id. The same holds for
   * layoutEffect2. Callers must cast if they need anything beyond View methods.
   */
  @NonNull
  public final View layoutEffect1;

  @NonNull
  public final View layoutEffect2;

  /**
   * Held as CardView, so the view under layoutLock must be that class or a subclass of it.
   */
  @NonNull
  public final CardView layoutLock;

  @NonNull
  public final FrameLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutSlideCancel;

  @NonNull
  public final FrameLayout recording;

  /**
   * Points to the same FrameLayout object as rootView. Both are set from the single root passed to
   * bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textViewSlide;

  @NonNull
  public final TextView textViewTime;

  /**
   * Only bind calls this private constructor. Many neighbouring parameters share a type, such as
   * the run of ImageViews, so swapping two arguments would still compile and silently bind the
   * wrong views.
   */
  private RecordViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView dustin,
      @NonNull ImageView dustinCover, @NonNull ImageView imageAudio, @NonNull ImageView imageSend,
      @NonNull ImageView imageStop, @NonNull FrameLayout imageViewAudio,
      @NonNull ImageView imageViewLock, @NonNull ImageView imageViewLockArrow,
      @NonNull ImageView imageViewMic, @NonNull FrameLayout imageViewSend,
      @NonNull FrameLayout imageViewStop, @NonNull LinearLayout layoutDustin,
      @NonNull View layoutEffect1, @NonNull View layoutEffect2, @NonNull CardView layoutLock,
      @NonNull FrameLayout layoutMessage, @NonNull LinearLayout layoutSlideCancel,
      @NonNull FrameLayout recording, @NonNull FrameLayout root, @NonNull TextView textViewSlide,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.dustin = dustin;
    this.dustinCover = dustinCover;
    this.imageAudio = imageAudio;
    this.imageSend = imageSend;
    this.imageStop = imageStop;
    this.imageViewAudio = imageViewAudio;
    this.imageViewLock = imageViewLock;
    this.imageViewLockArrow = imageViewLockArrow;
    this.imageViewMic = imageViewMic;
    this.imageViewSend = imageViewSend;
    this.imageViewStop = imageViewStop;
    this.layoutDustin = layoutDustin;
    this.layoutEffect1 = layoutEffect1;
    this.layoutEffect2 = layoutEffect2;
    this.layoutLock = layoutLock;
    this.layoutMessage = layoutMessage;
    this.layoutSlideCancel = layoutSlideCancel;
    this.recording = recording;
    this.root = root;
    this.textViewSlide = textViewSlide;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent for layout params and no attachment, so the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the optional parent only shapes layout params. When
    // attachToParent is true, addView attaches the root and parent must be non-null.
    View root = inflater.inflate(R.layout.record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dustin;
      // Every lookup starts from rootView and searches its whole subtree. Nested views such as
      // imageViewLockArrow inside layoutLock are still found directly, without walking through
      // their containers.
      ImageView dustin = ViewBindings.findChildViewById(rootView, id);
      if (dustin == null) {
        break missingId;
      }

      id = R.id.dustin_cover;
      ImageView dustinCover = ViewBindings.findChildViewById(rootView, id);
      if (dustinCover == null) {
        break missingId;
      }

      id = R.id.imageAudio;
      ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = ViewBindings.findChildViewById(rootView, id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.imageViewAudio;
      FrameLayout imageViewAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAudio == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewLockArrow;
      ImageView imageViewLockArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLockArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      ImageView imageViewMic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      FrameLayout imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      FrameLayout imageViewStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStop == null) {
        break missingId;
      }

      id = R.id.layoutDustin;
      LinearLayout layoutDustin = ViewBindings.findChildViewById(rootView, id);
      if (layoutDustin == null) {
        break missingId;
      }

      id = R.id.layoutEffect1;
      View layoutEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect1 == null) {
        break missingId;
      }

      id = R.id.layoutEffect2;
      View layoutEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutEffect2 == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      CardView layoutLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      FrameLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      LinearLayout layoutSlideCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      FrameLayout recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      // The root is taken by cast, not by id, because findChildViewById never matches rootView
      // itself. A root that is not a FrameLayout throws ClassCastException here before
      // textViewSlide and textViewTime are looked up.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.textViewSlide;
      TextView textViewSlide = ViewBindings.findChildViewById(rootView, id);
      if (textViewSlide == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // This repeats the cast already checked above, so it cannot fail at this point. The trailing
      // arguments pass root next to rootView in the order the constructor declares.
      return new RecordViewBinding((FrameLayout) rootView, dustin, dustinCover, imageAudio,
          imageSend, imageStop, imageViewAudio, imageViewLock, imageViewLockArrow, imageViewMic,
          imageViewSend, imageViewStop, layoutDustin, layoutEffect1, layoutEffect2, layoutLock,
          layoutMessage, layoutSlideCancel, recording, root, textViewSlide, textViewTime);
    }
    // The id variable still holds the last id assigned before the break. For example, a missing
    // layoutLock reports layoutLock, and layoutMessage and everything after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
