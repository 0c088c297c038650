// Stand-in for the app runtime's ListViewWrapper: our own replacement, written from its callers.
// Rows of an icon and two lines, styled from getTwoLinesAndBitmap(); a tap raises
// <event>_itemclick (position, the value given with the row).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ConcreteViewWrapper<ListView> {
	private final ArrayList<Row> rows = new ArrayList<Row>();
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;

	private static class Row {
		CharSequence text, text2;
		Bitmap bitmap;
		Object value;
	}

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position).value;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			return twoLinesAndBitmap.createRow(rows.get(position));
		}
	};

	@Override
	protected ListView createView(Context context) {
		ListView list = new ListView(context);
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
		list.setAdapter(adapter);
		// Only ItemClick is wired in this stub, while the runtime's ListView also raises
		// ItemLongClick (position, value) on a long press, so a long press here raises no event.
		if (ba.subExists(eventName + "_itemclick"))
			list.setOnItemClickListener((parent, row, position, id) -> raise("_itemclick", position, rows.get(position).value));
		return list;
	}

	public void AddTwoLinesAndBitmap2(CharSequence text, CharSequence text2, Bitmap bitmap, Object value) {
		Row row = new Row();
		row.text = text;
		row.text2 = text2;
		row.bitmap = bitmap;
		row.value = value;
		rows.add(row);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}

	public void setFastScrollEnabled(boolean enabled) {
		view.setFastScrollEnabled(enabled);
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	/** The views every row copies: their places, sizes, text style and visibility. */
	public class TwoLinesAndBitmapLayout {
		public LabelWrapper Label = new LabelWrapper();
		public LabelWrapper SecondLabel = new LabelWrapper();
		public ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight = Common.DipToCurrent(50);

		TwoLinesAndBitmapLayout() {
			place(ImageView, 5, 5, 40, 40);
			place(Label, 50, 0, -1, 25);
			place(SecondLabel, 50, 25, -1, 25);
			Label.setTextSize(18);
			SecondLabel.setTextSize(14);
		}

		private void place(ViewWrapper<?> template, int left, int top, int width, int height) {
			template.Initialize(ba, "");
			template.setLeft(Common.DipToCurrent(left));
			template.setTop(Common.DipToCurrent(top));
			template.setWidth(width < 0 ? width : Common.DipToCurrent(width));
			template.setHeight(Common.DipToCurrent(height));
			if (template.view instanceof TextView)
				((TextView) template.view).setGravity(android.view.Gravity.CENTER_VERTICAL);
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		public int getItemHeight() {
			return itemHeight;
		}

		View createRow(Row row) {
			BALayout layout = new BALayout(view.getContext());
			layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
			ImageView image = new ImageView(view.getContext());
			image.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
			image.setImageBitmap(row.bitmap);
			add(layout, image, ImageView.view);
			add(layout, text(Label.view, row.text), Label.view);
			add(layout, text(SecondLabel.view, row.text2), SecondLabel.view);
			return layout;
		}

		private TextView text(TextView template, CharSequence text) {
			TextView copy = new TextView(template.getContext());
			copy.setText(text);
			copy.setTextSize(TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
			copy.setTextColor(template.getTextColors());
			copy.setTypeface(template.getTypeface());
			copy.setGravity(template.getGravity());
			return copy;
		}

		private void add(BALayout layout, View child, View template) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
			child.setVisibility(template.getVisibility());
			layout.addView(child, new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
		}
	}
}
