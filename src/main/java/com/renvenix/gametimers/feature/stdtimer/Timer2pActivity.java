/*
 * Runs the two-player timer screen: setupScreen reads the TimerActivityConfig from the launching
 * intent, sets the pause state and hands the config to a Timer2pRowAdapter. Whenever the watched
 * background changes size, onLayoutChanged paints one full-screen bitmap with the middle button
 * block and both player areas, the second rotated 180 degrees. Pause, exit prompt, activity
 * results and lifecycle calls go on to the timer screen.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.spec.TimerActivityConfig;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

import unnamed.AdBanner;
import unnamed.AvatarRenderer;
import unnamed.Injectable;
import unnamed.ImageLoader;
import unnamed.PauseToggle;
import unnamed.PromptDialog;
import unnamed.Timer2pRowAdapter;
import unnamed.Timer2pRowTransform;
import unnamed.TimerScreen;

public class Timer2pActivity extends BeardedActivity
{
	@Injectable
	private ImageLoader imageLoader;
	private static final int[] HEADER_IDS = new int[] { R.id.p1_hdr, R.id.p2_hdr };
	private static final int[] CONTENT_IDS = new int[] { R.id.p1_cont, R.id.p2_cont };
	/**
	 * These fractions are set in onLayoutChanged, so the accessors return zero until the first
	 * layout.
	 */
	public static float getThirdWidth(Timer2pActivity activity)
	{
		return activity.thirdWidth;
	}

	public static float getTwoThirdsWidth(Timer2pActivity activity)
	{
		return activity.twoThirdsWidth;
	}

	private float twoThirdsWidth;
	private float thirdWidth;

	// Views
	RelativeLayout backgroundLayout;

	Button middleButton;

	@Injectable
	private AvatarRenderer avatarRenderer;

	TimerScreen timerScreen;

	private PauseToggle pauseToggle;
	public float nameMaxSize;
	float borderWidth;

	private TimerActivityConfig config;

	public static int[] getHeaderIds()
	{
		return HEADER_IDS;
	}

	public static int[] getContentIds()
	{
		return CONTENT_IDS;
	}

	/**
	 * Works in local coordinates where (0,0) is the header's top-left; the header is headerWidth
	 * by headerHeight and the content below spans the full width. With width 480, header 200 by 60
	 * and content 300, the clip runs (0,0), (200,0), (200,60), (480,60), (480,360), (0,360). The
	 * border path is left open, so only the header's top and right edges and the content's exposed
	 * top edge get stroked.
	 */
	private void drawPlayerArea(Canvas g, int playerIndex, int headerWidth, int headerHeight, int contentHeight)
	{
		RuntimePlayer player = config.players.get(playerIndex);

		Path border = new Path();

		border.moveTo(0, 0);
		border.rLineTo(headerWidth, 0);
		border.rLineTo(0, headerHeight);
		border.rLineTo(lastWidth - headerWidth, 0);

		Path clip = new Path(border);
		clip.rLineTo(0, contentHeight);
		clip.rLineTo(-lastWidth, 0);
		clip.close();
		clip.setFillType(Path.FillType.WINDING);

		Paint borderPen = new Paint();
		borderPen.setStyle(Paint.Style.STROKE);
		borderPen.setColor(themeSource.getSecondaryTextColor());
		borderPen.setStrokeWidth(borderWidth);

		Paint backgroundPen = new Paint(borderPen);
		backgroundPen.setStyle(Paint.Style.FILL);
		backgroundPen.setColor(themeSource.getPlayerAreaColor(player.hue));
		g.drawPath(clip, backgroundPen);

		// The clip is scoped between save and restore so the border stroke drawn afterwards is not
		// cut to the area.
		g.save(Canvas.ALL_SAVE_FLAG);

		Timer2pRowTransform transform = new Timer2pRowTransform(this, themeSource.getPaletteColor(player.hue));
		g.clipPath(clip);

		float totalHeight = headerHeight + contentHeight;

		float bottomMargin = 0.06f * totalHeight;

		// The avatar is rendered 6 percent taller than the whole area, for example 381 pixels for
		// a 360-pixel area, and whatever falls outside the clip is cut off.
		avatarRenderer.render(g, getResources(), player.avatar, -1, (int) (totalHeight + bottomMargin), transform);

		g.restore();
		g.drawPath(border, borderPen);
	}

	private void updateToggleIcon()
	{
		middleButton.setText(pauseToggle.paused ? "◐" : "●");
	}

	protected final void setupScreen()
	{
		config = (TimerActivityConfig) getIntent().getSerializableExtra("cfg");
		registerResource(new AdBanner(this));

		pauseToggle = new PauseToggle(this);
		pauseToggle.setState(true, true, false);
		updateToggleIcon();

		watchLayout(backgroundLayout);

		timerScreen = new Timer2pRowAdapter(this, this, config);

		timerScreen.initialize();
	}

	@Override
	protected final void onLayoutChanged()
	{
		thirdWidth = lastWidth * 0.33333334f;
		twoThirdsWidth = lastWidth * 0.6666667f;
		// The bitmap covers the whole screen and is rebuilt on every layout change, replacing the
		// previous background.
		Bitmap bmp = Bitmap.createBitmap(lastWidth, lastHeight, TimerScreen.PIXEL_FORMAT);
		Canvas c = new Canvas(bmp);
		c.setDensity(Bitmap.DENSITY_NONE);

		int middleButtonHeight = middleButton.getHeight();
		int middleButtonWidth = middleButton.getWidth();
		int middleButtonLeft = middleButton.getLeft();
		int topLineHeight = middleButton.getTop();
		int bottomLineHeight = middleButton.getBottom();
		Paint bgPen = new Paint();
		bgPen.setStyle(Paint.Style.FILL);
		bgPen.setColor(themeSource.getPrimaryTextColor());
		Path middleButtonBorder = new Path();
		middleButtonBorder.moveTo(middleButtonLeft, topLineHeight);
		middleButtonBorder.rLineTo(middleButtonWidth, 0);
		middleButtonBorder.rLineTo(0, middleButtonHeight);
		middleButtonBorder.rLineTo(-middleButtonWidth, 0);
		middleButtonBorder.close();
		c.drawPath(middleButtonBorder, bgPen);

		// the first player's area, from the middle button down
		int save = c.save();
		// Player 0's header sits left of the button at its height, and its content runs from the
		// button's bottom edge to the screen bottom.
		c.translate(0, topLineHeight);
		drawPlayerArea(c, 0, middleButtonLeft, middleButtonHeight, lastHeight - bottomLineHeight);
		c.restoreToCount(save);

		// the second player's, turned upside down above it
		c.rotate(180);
		// After rotate then translate, a local point (x, y) lands at (lastWidth - x,
		// bottomLineHeight - y), so player 1's header sits right of the button and its content
		// fills from topLineHeight up to the top edge.
		c.translate(-lastWidth, -bottomLineHeight);
		drawPlayerArea(c, 1, middleButtonLeft, middleButtonHeight, topLineHeight);

		Resources res = getResources();
		BitmapDrawable bg = new BitmapDrawable(res, bmp);
		backgroundLayout.setBackgroundDrawable(bg);
	}

	public final void togglePause()
	{
		// Every timer in the group is stopped before the pause state is flipped.
		timerScreen.timerGroup.stop();
		pauseToggle.setState(!pauseToggle.paused, false, true);
		updateToggleIcon();
	}

	@Override
	public final PromptDialog getPromptDialog()
	{
		return timerScreen.buildExitDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		timerScreen.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		timerScreen.stopAllTimers();
	}

	@Override
	public void onRestoreInstanceState(Bundle bundle)
	{
		super.onRestoreInstanceState(bundle);
		// Redraws the icon from pauseToggle.paused once the base restore has run.
		updateToggleIcon();
	}
}
