/*
 * Exposes each view of the activtiy_show_chart layout as a typed final field, including the
 * charting library's LineChart. The inflate overloads load the layout and pass its top view to
 * bind. bind looks up ten children by id in a fixed order and throws, naming the first id it
 * cannot find, instead of returning a partial binding. The top view must be a LinearLayout, and
 * both getRoot and the root field return it.
 */
package ir.ralrenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import ir.ralrenia.android.R;

/**
 * All fields are final and set once by the private constructor, so a binding is never half-filled.
 */
public final class ActivtiyShowChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart chartLine;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgBackArrow;

  /**
   * This class only stores the onClickDate and onClickFilter containers and registers no listeners
   * on them.
   */
  @NonNull
  public final LinearLayout onClickDate;

  @NonNull
  public final LinearLayout onClickFilter;

  /**
   * Filled by casting the top view rather than by lookup, so this is the same object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView4;

  @NonNull
  public final AppCompatTextView txtDate;

  /**
   * Private: only bind constructs it, after every argument has passed its null check.
   */
  private ActivtiyShowChartBinding(@NonNull LinearLayout rootView, @NonNull LineChart chartLine,
      @NonNull ImageView imageView13, @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout onClickDate,
      @NonNull LinearLayout onClickFilter, @NonNull LinearLayout root,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView4,
      @NonNull AppCompatTextView txtDate) {
    this.rootView = rootView;
    this.chartLine = chartLine;
    this.imageView13 = imageView13;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.imgBackArrow = imgBackArrow;
    this.onClickDate = onClickDate;
    this.onClickFilter = onClickFilter;
    this.root = root;
    this.textView28 = textView28;
    this.textView4 = textView4;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyShowChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get its layout params and never attaches there; addView
   * attaches instead, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivtiyShowChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_show_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyShowChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only a full run of all ten lookups reaches the return below; every failed lookup exits with
    // id naming that view.
    missingId: {
      id = R.id.chartLine;
      // The chart is looked up first, so if it is absent it is reported ahead of any other missing
      // view.
      LineChart chartLine = ViewBindings.findChildViewById(rootView, id);
      if (chartLine == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.onClickDate;
      LinearLayout onClickDate = ViewBindings.findChildViewById(rootView, id);
      if (onClickDate == null) {
        break missingId;
      }

      id = R.id.onClickFilter;
      LinearLayout onClickFilter = ViewBindings.findChildViewById(rootView, id);
      if (onClickFilter == null) {
        break missingId;
      }

      // The cast follows the onClickFilter lookup; a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.textView28;
      AppCompatTextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView4;
      AppCompatTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      AppCompatTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new ActivtiyShowChartBinding((LinearLayout) rootView, chartLine, imageView13,
          imageView7, imageView9, imgBackArrow, onClickDate, onClickFilter, root, textView28,
          textView4, txtDate);
    }
    // For example, if textView4 is absent, the eight lookups before it succeed, id holds
    // R.id.textView4, and the message ends with ":id/textView4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
