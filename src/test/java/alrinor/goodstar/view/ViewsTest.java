/*
 * Builds custom views by hand inside a plain activity and checks what they display or measure:
 * remote images loaded through AsyncTask, a message dialog and a toast, sliding drawers, a share
 * menu and an underlined tab. StubServer serves the image files. Loads run inline on the calling
 * thread, and their results wait on the main looper until idle runs it. shown reads the bitmap an
 * ImageView currently displays.
 */
package alrinor.goodstar.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.AppUtil;

/**
 * Views that no job's test reaches with these inputs, built and driven directly.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	/**
	 * A fresh host activity for each test, since JUnit makes a new instance per test.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void imageViewsLoadBySizeAndByTaskIdentifierAndIgnoreTheirCurrentUrl() {
		// With an inline executor, an AsyncTask's background work finishes inside setImageUrl.
		// Refusing invalid image data makes BitmapFactory give null for bytes that are not an
		// image, so a failed download leaves the default drawable.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		RecommendRemoteImageView recommend = new RecommendRemoteImageView(activity);
		// The requested 80 x 100 size is the size of the bitmap finally shown.
		recommend.setImageUrl("suit/1040/a.jpg", 80, 100);
		// the load has run and its result waits on the main thread: the same url again is ignored
		recommend.setImageUrl(0, "suit/1040/a.jpg");
		idle();
		assertEquals(80, shown(recommend).getWidth());
		assertEquals(100, shown(recommend).getHeight());

		SuitRemoteImageView suit = new SuitRemoteImageView(activity);
		// Of the two size strings, the shown bitmap's width matches the second, 40.
		suit.setImageUrl("suit/1040/b.jpg", 0, "suit/1040/b.jpg", "60", "40");
		idle();
		assertEquals(40, shown(suit).getWidth());

		RemoteImageView remote = new RemoteImageView(activity);
		// The resource id is checked through getCreatedFromResId, so a drawable loaded from the
		// server would fail the assertion.
		remote.setDefaultImage(R.drawable.loading_bg);
		// not on the server: the retry and a second request of the same url are ignored
		remote.setImageUrl("http://dapei.mo.alrinor.com/suitapp/download/none.png");
		remote.setImageUrl(1, "http://dapei.mo.alrinor.com/suitapp/download/none.png");
		idle();
		assertEquals(R.drawable.loading_bg, shadowOf(remote.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void messageDialogShowsOnTheScreenThatAsksAndTheToastShows() {
		Message message = new Message();
		message.setContent("新品上架");
		ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
		// The first dialog belongs to the first activity. After that activity is destroyed,
		// getInstance with another activity gives a dialog whose base context is that activity.
		AlrinorDialog dialog = AlrinorDialog.getInstance(first.get(), R.style.dialog, message, 0);
		dialog.show();
		assertTrue(dialog.isShowing());
		assertEquals("新品上架", ((TextView) dialog.findViewById(R.id.vanclmessage_detaildialog_content)).getText().toString());
		dialog.dismiss();
		first.pause().stop().destroy();
		dialog = AlrinorDialog.getInstance(activity, R.style.dialog, message, 0);
		assertSame(activity, ((ContextWrapper) dialog.getContext()).getBaseContext());

		// The toast is counted once and keeps the long duration passed in.
		AlrinorToast.makeViewAndShow(activity, R.drawable.loading_bg, "已删除", AlrinorToast.LENGTH_LONG);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	/** Gives a drawer a 30 x 100 handle and 200 x 100 content, as inflating its layout would. */
	private SlidingDrawer filled(SlidingDrawer drawer) throws Exception {
		// The handle and content ids match the ones the drawer's attributes name.
		View handle = new View(activity);
		handle.setId(R.id.slidingDrawer2_handle);
		drawer.addView(handle, new ViewGroup.LayoutParams(30, 100));
		View content = new View(activity);
		content.setId(R.id.slidingDrawer2_content);
		content.setMinimumWidth(200);
		content.setMinimumHeight(100);
		drawer.addView(content, new ViewGroup.LayoutParams(200, 100));
		// onFinishInflate is protected and is where SlidingDrawer looks up its handle and content
		// by id. It is called by reflection because these children are added in code, not
		// inflated.
		Method finishInflate = View.class.getDeclaredMethod("onFinishInflate");
		finishInflate.setAccessible(true);
		finishInflate.invoke(drawer);
		return drawer;
	}

	@Test
	public void drawersMeasureAHorizontalLayoutWithItsOffset() throws Exception {
		// A horizontal drawer with a 20 px top offset, naming the handle and content ids that
		// filled adds.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.orientation, "horizontal")
				.addAttribute(android.R.attr.topOffset, "20px")
				.addAttribute(android.R.attr.handle, "@id/slidingDrawer2_handle")
				.addAttribute(android.R.attr.content, "@id/slidingDrawer2_content").build();
		int unbounded = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// HeightAdjustSlidingDrawer and both WrapSlidingDrawer constructors must all measure the
		// same way.
		for (SlidingDrawer drawer : new SlidingDrawer[] { filled(new HeightAdjustSlidingDrawer(activity, attrs)),
				filled(new WrapSlidingDrawer(activity, attrs)), filled(new WrapSlidingDrawer(activity, attrs, 0)) }) {
			// With both specs unspecified, the width is 30 + 20 + 200 = 250 and the height is the
			// taller child's 100.
			drawer.measure(unbounded, unbounded);
			// handle, offset and content side by side
			assertEquals(30 + 20 + 200, drawer.getMeasuredWidth());
			assertEquals(100, drawer.getMeasuredHeight());
		}
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void shareMenuAndTabUnderlineStandInTheirOwnView() {
		ShareRelativeLayout share = new ShareRelativeLayout(activity);
		int width = View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY);
		// an unbounded container measures it with no height first
		share.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		share.measure(width, View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
		// The child at index 3 is the menu. It takes a width of 35 dp and a top margin that leaves
		// 120 dp below it.
		ViewGroup.MarginLayoutParams menu = (ViewGroup.MarginLayoutParams) share.getChildAt(3).getLayoutParams();
		assertEquals(AppUtil.dip2px(activity, 35), menu.width);
		assertEquals(470 - AppUtil.dip2px(activity, 120), menu.topMargin);

		UnderlineTextView tab = new UnderlineTextView(activity);
		// The tab sits at left 200 in its parent and is 100 px wide. The canvas records each
		// drawBitmap's left edge.
		tab.layout(200, 0, 300, 40);
		tab.setDrawLine();
		List<Float> lefts = new ArrayList<Float>();
		tab.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				lefts.add(left);
			}
		});
		// One bitmap drawn at 0 shows the underline is placed in the view's own coordinates, not
		// at the parent offset 200.
		assertEquals(Arrays.asList(0f), lefts);
	}
}
