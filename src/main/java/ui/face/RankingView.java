/*
 * Draws a podium image that fills the view and, once rankings and faceBitmap are both set, the
 * first three ranked faces on it, each with a crown, a star beside its score, a colored disc, and
 * its region of faceBitmap clipped to a circle. Every position and size is a fixed fraction of the
 * canvas width or height, and onMeasure ties height to width so the layout keeps one shape.
 * Setting the public fields does not redraw the view, so callers need to invalidate it afterwards.
 */
package ui.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.garreza.face.common.net.bean.CompeteBeautyResultBean;
import com.garreza.face.common.net.bean.FaceRectangle;
import com.dorridex.faceart.R;

import java.util.List;

public final class RankingView
    extends View
{
    /**
     * Index 0 is drawn in the center as first place, 1 on the left and 2 on the right; later
     * entries are skipped.
     */
    public List<CompeteBeautyResultBean.RankingFace> rankings;

    /**
     * Shared by all faces; each entry's face rectangle picks its region, so the rectangles are in
     * this bitmap's pixel coordinates.
     */
    public Bitmap faceBitmap;

    
    /**
     * One paint is reused for text, discs and bitmaps; its color, style and text settings carry
     * over from step to step and from entry to entry.
     */
    public Paint paint;

    
    public Drawable podiumDrawable;
    public Drawable goldCrown;
    public Drawable copperCrown;
    public Drawable silverCrown;
    public Drawable starIcon;


    
    public RankingView(Context context) { super( context );
        paint = new Paint();

        paint.setAntiAlias(true);

        // All five drawables are loaded once here and reused by every onDraw.
        podiumDrawable = context.getResources().getDrawable(R.mipmap.image_compete_beauty_podium);
        goldCrown = context.getResources().getDrawable(R.mipmap.icon_gold_crown);
        copperCrown = context.getResources().getDrawable(R.mipmap.icon_copper_crown);
        silverCrown = context.getResources().getDrawable(R.mipmap.icon_silver_crown);
        starIcon = context.getResources().getDrawable(R.mipmap.icon_star);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int width = MeasureSpec.getSize( widthMeasureSpec );
        // The parent's height spec is ignored; height is width times 0.773333, e.g. 750 px wide
        // gives 579 px high.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec( (int) (width * 0.773333f), MeasureSpec.EXACTLY );
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
    }


    @Override
    public final void onDraw(Canvas canvas) { super.onDraw( canvas );

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The podium is drawn first and stretched over the whole canvas, so every later element
        // lands on top of it.
        podiumDrawable.setBounds( new Rect( 0, 0, width, height ) );
        podiumDrawable.draw( canvas );

        
        // Until both fields are set, only the podium shows.
        if (rankings == null || faceBitmap == null) return;
        for (int i = 0; i < this.rankings.size(); ++i) { final CompeteBeautyResultBean.RankingFace rank = this.rankings.get( i );

            // only the first three places are drawn on the podium
            if (i > 2) continue;

            final FaceRectangle rect = rank.getFaceRectangle();

            
            String score = String.valueOf(rank.getTotalScore());

            
            int lineStartX = 0;
            int lineStartY = 0;
            int lineEndX = 0;
            int lineEndY = 0;

            int faceX = 0;
            int faceY = 0;
            int faceSize = 0;

            
            int starIconX = 0;
            // Star and score share one row at 0.863793 of the height for all three places; only
            // their x differs.
            int starIconY = (int)(height * 0.863793f);
            int starIconSize = (int)(width * 0.053333f);

            
            int scoreTextX = 0;
            // scoreTextY is the star's vertical center, e.g. width 750 gives a 39 px star, so the
            // center is 19.5 px below starIconY, truncated to an int.
            int scoreTextY = (int)(starIconY + starIconSize / 2f);
            int scoreTextSize = (int)(width * 0.050667f);


            
            // First place gets the largest face, 0.186667 of the width, under the gold crown. It
            // is centered because 0.406667 plus half of 0.186667 is 0.5.
            if (i == 0) { faceSize = (int)(width * 0.186667f);
                faceX = (int)(width * 0.406667f);
                faceY = (int)(height * 0.236207f);

                lineStartX = lineEndX = width / 2;
                lineEndY = (int)(height * 0.051724f);

                int crownX = (int)(width * 0.414667f);
                int crownY = (int)(height * 0.068966f);
                goldCrown.setBounds( crownX, crownY,
                        (int)(width * 0.584f), (int)(height * 0.239655f) );
                goldCrown.draw( canvas );

                
                starIconX = (int)(width * 0.412f);
                starIcon.setBounds( starIconX, starIconY, starIconX + starIconSize, starIconY + starIconSize );
                starIcon.draw( canvas );

                
                scoreTextX = (int)(width * 0.474667f);
                paint.setTextAlign( Paint.Align.LEFT );
                paint.setShader( null );
                paint.setColor(Color.WHITE);
                paint.setTextSize( scoreTextSize );
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // This baseline centers the text's height on scoreTextY, e.g. font top -40 and
                // bottom 10 give 25 - 10 = 15 px below scoreTextY.
                float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                    + scoreTextY;

                canvas.drawText( score, scoreTextX, baseline, paint );
            } else if (i == 1) { Drawable crown = silverCrown;
                faceSize = (int)(width * 0.173333f);
                faceX = (int)(width * 0.12f);
                faceY = (int)(height * 0.367241f);

                lineStartX = lineEndX = (int)(width * 0.206667f);
                lineEndY = (int) (height * 0.232759f);

                int crownX = (int)(width * 0.144f);
                int crownY = (int)(height * 0.243103f);
                crown.setBounds( crownX, crownY,
                        (int)(width * 0.269333f), (int)(height * 0.37069f) );
                crown.draw( canvas );

                
                starIconX = (int)(width * 0.149333f);
                starIcon.setBounds( starIconX, starIconY, starIconX + starIconSize, starIconY + starIconSize );
                starIcon.draw( canvas );

                
                scoreTextX = (int)(width * 0.216f);
                paint.setTextAlign( Paint.Align.LEFT );
                paint.setShader( null );
                paint.setColor(Color.WHITE);
                paint.setTextSize( scoreTextSize );
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                    + scoreTextY;

                canvas.drawText( score, scoreTextX, baseline, paint );
            } else if (i == 2) { Drawable crown = copperCrown;
                faceSize = (int)(width * 0.16f);
                faceX = (int)(width * 0.713333f);
                faceY = (int)(height * 0.374138f);

                lineStartX = lineEndX = (int)(width * 0.793333f);
                lineEndY = (int)(height * 0.232759f);

                int crownX = (int)(width * 0.730667f);
                int crownY = (int)(height * 0.25f);
                crown.setBounds( crownX, crownY,
                        (int)(width * 0.856f), (int)(height * 0.377586f) );
                crown.draw( canvas );

                
                starIconX = (int)(width * 0.685333f);
                starIcon.setBounds( starIconX, starIconY, starIconX + starIconSize, starIconY + starIconSize );
                starIcon.draw( canvas );

                
                scoreTextX = (int)(width * 0.748f);
                paint.setTextAlign( Paint.Align.LEFT );
                paint.setShader( null );
                paint.setColor(Color.WHITE);
                paint.setTextSize( scoreTextSize );
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                    + scoreTextY;

                canvas.drawText( score, scoreTextX, baseline, paint );
            }

            // Region of faceBitmap to show. It is stretched to the square faceTarget, so a non-square
            // region is distorted.
            Rect faceSource = new Rect( rect.getExpansionLeft(), rect.getExpansionTop(),
                    rect.getExpansionRight(), rect.getExpansionBottom());

            
            // Square screen box of side faceSize at the position chosen above, e.g. first place at
            // width 750 is 140 px wide and starts at x 305.
            Rect faceTarget = new Rect( faceX, faceY, faceX + faceSize, faceY + faceSize );

            paint.setStyle( Paint.Style.STROKE );
            paint.setStrokeWidth( 4 );

            Path lineRoute = new Path();
            lineRoute.moveTo( lineStartX, lineStartY );
            lineRoute.lineTo( lineEndX, lineEndY );

            // A disc 5 px larger in radius than the face is drawn before the clipped face, so a 5
            // px ring in the place's color shows around it.
            if (i == 0) { paint.setColor( 0xFFF9FD21 );
                paint.setStyle( Paint.Style.FILL );

                canvas.drawCircle(faceTarget.centerX(), faceTarget.centerY(), faceTarget.width() / 2f + 5, paint);
            } else if (i == 1) { paint.setColor( 0xFFACBCCC );
                paint.setStyle( Paint.Style.FILL );

                canvas.drawCircle(faceTarget.centerX(), faceTarget.centerY(), faceTarget.width() / 2f + 5, paint);
            } else if (i == 2) { paint.setColor( 0xFFF1D9BE );
                paint.setStyle( Paint.Style.FILL );

                canvas.drawCircle(faceTarget.centerX(), faceTarget.centerY(), faceTarget.width() / 2f + 5, paint);
            }

            
            Path clipPath = new Path();
            // The radius is truncated to an int, e.g. a 139 px box gives radius 69, half a pixel
            // inside its edge.
            clipPath.addCircle(faceTarget.centerX(), faceTarget.centerY(), (int)(faceTarget.width() / 2f), Path.Direction.CW);

            // save and restore keep the clip to this one face, so the next entry is not clipped by
            // it.
            canvas.save();
            canvas.clipPath(clipPath);

            // faceSource is scaled into faceTarget, and only the part inside the circle appears.
            canvas.drawBitmap(faceBitmap, faceSource, faceTarget, paint);

            canvas.restore();
        }
    }
}
