/*
 * Runs as a single-pass coroutine body. create copies the four captured values onto a new
 * continuation, and invoke starts it with Unit. invokeSuspend then draws the card, writes the PNG
 * and returns whatever FileProvider.c returns, all synchronously on the caller's dispatcher. Every
 * failure along the way is rethrown unchanged.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.content.FileProvider;

import app.locale.LocaleManager;

import com.selvidor.app.R;
import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Generates a 1:1 share-ready image showing the score and difficulty, writes it to the cache
 * directory and returns its FileProvider URI.
 */
public final class ShareImageGenerator extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final String $levelLabel;

	public final int $total;

	public final int $correct;

	public final Context $context;

	public ShareImageGenerator(Context p0, int p1, int p2, String p3, Continuation p4)
	{
		super(2, p4);
		$context = p0;
		$correct = p1;
		$total = p2;
		$levelLabel = p3;
	}

	@Override
	public final Continuation create(Object p0, Continuation f)
	{
		return new ShareImageGenerator($context, $correct, $total, $levelLabel, f);
	}

	@Override
	public final Object invokeSuspend(Object p0)
	{
		try
		{
			PlannerComponents.throwOnFailure(p0);
			Context ctx = $context;

			// The file name is fixed, so each call overwrites the previous image.
			File dir = new File(ctx.getCacheDir(), "quizzes");
			dir.mkdirs();
			File file = new File(dir, "selvidor-result.png");
			String levelLabel = $levelLabel;
			PlannerComposables.checkNotNullParameter(levelLabel, "levelLabel");
			// At 4 bytes per pixel the 1080 by 1080 bitmap takes 4,665,600 bytes; it is recycled
			// only after a successful compress.
			Bitmap bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
			PlannerComposables.checkNotNullExpressionValue(bitmap,
					"createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)");
			Canvas canvas = new Canvas(bitmap);
			// Flag value 1 is Paint.ANTI_ALIAS_FLAG.
			Paint background = new Paint(1);
			background.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, 1080.0F, Color.parseColor("#0B1726"),
					Color.parseColor("#10243A"), Shader.TileMode.CLAMP));
			canvas.drawRect(0.0F, 0.0F, 1080.0F, 1080.0F, background);
			Paint card = new Paint(1);
			card.setColor(Color.parseColor("#13263E"));
			// The card is inset 72 px at the sides and 96 px at the top and bottom, with 56 px
			// corner radii.
			canvas.drawRoundRect(new RectF(72.0F, 96.0F, 1008.0F, 984.0F), 56.0F, 56.0F, card);
			int accent = Color.parseColor("#2ED3A0");
			int primaryText = Color.parseColor("#EAF2FB");
			int secondaryText = Color.parseColor("#9DB2C9");
			// Every line of text uses x = 540, the canvas midpoint, and its y is a baseline. The
			// baselines step down from 250 to 930.
			canvas.drawText("SelviDor", 540.0F, 250.0F, PlannerComponents.textPaint(64.0F, true, accent));
			canvas.drawText(LocaleManager.getString(R.string.quiz_share_image_title), 540.0F, 360.0F,
					PlannerComponents.textPaint(58.0F, true, primaryText));
			int correct = $correct;
			int total = $total;
			canvas.drawText(correct + " / " + total, 540.0F, 660.0F,
					PlannerComponents.textPaint(220.0F, true, primaryText));
			float fraction;
			// With no questions the score would be correct / 0, which is Infinity or NaN, so the
			// fraction is forced to 0 and the text falls to the fair label.
			if (total == 0)
			{
				fraction = 0.0F;
			}
			else
			{
				fraction = (float) correct / total;
			}
			// Thresholds are inclusive: 7 of 10 (0.7) gives excellent, 4 of 10 (0.4) gives good,
			// and 3 of 10 gives fair.
			canvas.drawText(fraction >= 0.7F ? LocaleManager.getString(R.string.quiz_score_excellent)
					: fraction >= 0.4F ? LocaleManager.getString(R.string.quiz_score_good)
							: LocaleManager.getString(R.string.quiz_score_fair),
					540.0F, 770.0F, PlannerComponents.textPaint(48.0F, false, secondaryText));
			canvas.drawText(LocaleManager.getString(R.string.quiz_difficulty_chip_label, levelLabel), 540.0F, 870.0F,
					PlannerComponents.textPaint(44.0F, true, accent));
			canvas.drawText(LocaleManager.getString(R.string.quiz_share_tagline), 540.0F, 930.0F,
					PlannerComponents.textPaint(40.0F, false, secondaryText));
			// On either path the stream is passed to e7.x.Q, with the thrown error if compress
			// throws and with null if it succeeds.
			FileOutputStream stream = new FileOutputStream(file);
			try
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			}
			catch (Throwable e)
			{
				try
				{
					throw e;
				}
				finally
				{
					e7.x.Q(stream, e);
				}
			}
			e7.x.Q(stream, null);
			bitmap.recycle();
			return FileProvider.c(ctx, file, ctx.getPackageName() + ".fileprovider");
		}
		catch (Throwable thrown)
		{
			// Any Throwable, including a checked IOException from the file stream, leaves
			// unchanged; sneakyThrow itself throws, so this throw statement is never reached.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		return ((ShareImageGenerator) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
	}

	/** Rethrows a checked exception without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Generic erasure makes this cast a no-op, so the original object is thrown.
		throw (T) thrown;
	}
}
