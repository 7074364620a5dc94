package com.dortavia.mfd;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Wraps one GL texture name in textures[0] and draws it as a screen quad. Images are padded into a
 * power-of-two texture at the top-left corner, so Xsiz/Ysiz are the image size and
 * makeTextureWidth/Height the padded size.
 */
public class Texture {

	public static final String DEBUG_TAG = "<AE_LOG>";
	public static final String DEBUG_TAG2 = "<Texture>";

	boolean m_bLoading = false;
	
	boolean	AntiAlias;
	boolean ImageRepeat;
	
	public int[] textures = new int[1];	
	
	public int Xsiz = 0;
	public int Ysiz = 0;
	
	public float Xsiz_Div2 = 0;		// Fix -> Xsiz / 2.0f
	public float Ysiz_Div2 = 0;		// Fix -> Ysiz / 2.0f
	
	private FloatBuffer vertexBuffer;		// buffer holding the vertices
	private FloatBuffer textureBuffer;		// buffer holding the texture coordinates
	
	// Resource
	public int m_iRsc;	
	
	// Power-of-two texture size
	public int makeTextureWidth;
	public int makeTextureHeight;
	
	public int nResource;
	
	public int life;			// lifemeter
	
	
	public Texture()
	{
		SetTextureMemory();
		AntiAlias = false;
		ImageRepeat = false;
	}
	
	public Texture(boolean Anti)
	{		
		SetTextureMemory();
		AntiAlias = Anti;
		ImageRepeat = false;
	}
	
	public Texture(boolean Anti, boolean Repeat)
	{
		SetTextureMemory();
		AntiAlias = Anti;
		ImageRepeat = Repeat;
	}
	
	void SetTextureMemory()
	{
		// a float has 4 bytes so we allocate for each coordinate 4 bytes
				ByteBuffer byteBuf = ByteBuffer.allocateDirect(6 * 2 * 4);
				byteBuf.order(ByteOrder.nativeOrder());
				
				// allocates the memory from the byte buffer
				vertexBuffer = byteBuf.asFloatBuffer();
				
				// buffer for the texture coordinates
				byteBuf = ByteBuffer.allocateDirect(4 * 2 * 4);
				byteBuf.order(ByteOrder.nativeOrder());
				
				textureBuffer = byteBuf.asFloatBuffer();
	}
	
	public void Release(GL10 gl)
	{		
		if(gl!=null)
		{
			// With a null gl only the fields are reset and textures[0] keeps its name. A deleted
			// name becomes 0, which GL ignores, so a reload cannot delete it again once reused.
			gl.glDeleteTextures(1, textures, 0);
			textures[0] = 0;
		}
		Xsiz = 0;
		Ysiz = 0;
		
		Xsiz_Div2 = 0;
		Ysiz_Div2 = 0;
		
		makeTextureWidth = 0;
		makeTextureHeight = 0;
		
		nResource = -1;
				
		life = 0;
	}

	public void DebugLog(String string) 
	{
		Log.v(DEBUG_TAG, DEBUG_TAG2+"\ufffd\ufffd"+string);
	}

	public void PUT(GL10 gl, float x, float y) 
	{
		// Every draw is skipped while a load is running, because m_bLoading is set for its whole
		// span.
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
	}
	
	public void PUT_LENGTH(GL10 gl, float x, float y, int iLength) 
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, iLength, Ysiz, 0, 0, 0, 1.0f, 1.0f);
	}
	
	public void PUT2(GL10 gl, float x, float y) 
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y);
	}
	
	public void PUT_CENTER(GL10 gl, float x, float y, float alpha)
	{
		if(!m_bLoading)
		{
			// Switches to alpha blending for the translucent draw. It then restores white colour
			// and GL_ONE, GL_ONE_MINUS_SRC_ALPHA, which the other PUT methods also leave behind.
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);

			DrawTexture(gl, x-Xsiz_Div2, y-Ysiz_Div2, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_ZOOM_CENTER(GL10 gl, float x, float y, float alpha, float zoom)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);

			// With rx 0 the scale is about the shifted top-left corner, so the offset is half the
			// scaled size. With Xsiz 64, zoom 2 and x 100, the left edge is 36 and the 128-wide
			// image is centred on 100.
			DrawTexture(gl, x-(Xsiz_Div2) *zoom, y-(Ysiz_Div2) *zoom, 0, 0, Xsiz, Ysiz, 0, 0, 0, zoom, zoom);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_BOTTOM_CENTER(GL10 gl, float x, float y, float alpha, float zoom)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);
			// Subtracting the full scaled height puts the bottom edge at y, centred on x.
			DrawTexture(gl, x-(Xsiz_Div2) *zoom, y-(Ysiz) *zoom, 0, 0, Xsiz, Ysiz, 0, 0, 0, zoom, zoom);
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_X(GL10 gl, float x, float y)
	{
		if(!m_bLoading)
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
	}
	
	public void PUT_COLOR(GL10 gl, float x, float y, float R, float G, float B, float alpha)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(R, G, B, alpha);

			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_COLOR_X(GL10 gl, float x, float y, float R, float G, float B, float alpha)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(R, G, B, alpha);

			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_ALPHA(GL10 gl, float x, float y, float alpha)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);

			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_ALPHA_X(GL10 gl, float x, float y, float alpha)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);

			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_FADE(GL10 gl, float x, float y, float fade)
	{
		if(!m_bLoading)
		{
			// Scales RGB only with alpha kept at 1. The blend function is left unchanged.
			gl.glColor4f(fade, fade, fade, 1);
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			gl.glColor4f(1, 1, 1, 1);
		}
	}
	
	public void PUT_FADE_X(GL10 gl, float x, float y, float fade)
	{
		if(!m_bLoading)
		{
			gl.glColor4f(fade, fade, fade, 1);
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			gl.glColor4f(1, 1, 1, 1);
		}
	}
	
	public void PUT_ANGLE(GL10 gl, float x, float y, float angle)
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, angle, 1.0f, 1.0f);
	}
	
	public void PUT_ANGLE_X(GL10 gl, float x, float y, float angle)
	{
		if(!m_bLoading)
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, angle, 1.0f, 1.0f);
	}
		
	public void PUT_ANGLE(GL10 gl, float x, float y, float angle, float cx, float cy)
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, -cx, -cy, angle, 1.0f, 1.0f);
	}
	
	public void PUT_ANGLE_X(GL10 gl, float x, float y, float angle, float cx, float cy)
	{
		if(!m_bLoading)
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, -cx, -cy, angle, 1.0f, 1.0f);
	}
		
	public void PUT_ZOOM(GL10 gl, float x, float y, float zoom)
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, 0, zoom, zoom);
	}

	public void PUT_ZOOM_X(GL10 gl, float x, float y, float zoom)
	{
		if(!m_bLoading)
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, 0, zoom, zoom);
	}
	
	public void PUT_FULL(GL10 gl, float x, float y)
	{
		if(!m_bLoading)
		{
			// Stretches the image to the app resolution, scaled about (x, y). With AppResX 800 and
			// Xsiz 400, zoomx is 2.0.
			float zoomx = (float)ArixAPI.Get().AppResX / Xsiz;
			float zoomy = (float)ArixAPI.Get().AppResY / Ysiz;
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, zoomx, zoomy);
		}
	}
	
	public void PUT_FULL(GL10 gl, float x, float y, float alpha)
	{
		if(!m_bLoading)
		{
			float zoomx = (float)ArixAPI.Get().AppResX / Xsiz;
			float zoomy = (float)ArixAPI.Get().AppResY / Ysiz;
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glColor4f(1, 1, 1, alpha);
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, zoomx, zoomy);
			gl.glColor4f(1, 1, 1, 1);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
		
	public void PUT_ZOOM(GL10 gl, float x, float y, float zoom, float cx, float cy)
	{
		if(!m_bLoading)
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, -cx, -cy, 0, zoom, zoom);		
	}
	
	public void PUT_ZOOM_X(GL10 gl, float x, float y, float zoom, float cx, float cy)
	{
		if(!m_bLoading)
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, -cx, -cy, 0, zoom, zoom);		
	}
	
	public void PUT_SHINE(GL10 gl, float x, float y)
	{
		if(!m_bLoading)
		{
			// Additive blend: the texture brightens what is under it.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_SHINE_X(GL10 gl, float x, float y)
	{
		if(!m_bLoading)
		{
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, 0, 1.0f, 1.0f);
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void PUT_MULTI(GL10 gl, float x, float y, boolean Center, float fade, float alpha, float angle, float zoom, boolean shine, boolean flip)
	{
		if(!m_bLoading)
		{
			// Alpha
			if(alpha<1)
			{
				// This is GL_SRC_ALPHA with GL_ONE, an additive fade, unlike the
				// GL_ONE_MINUS_SRC_ALPHA used by PUT_ALPHA.
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			}
			// Shine
			if(shine)
			{
				// Set after the alpha case, so shine wins when both apply.
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			}
			// Light
			gl.glColor4f(fade, fade, fade, alpha);
			// Center
			if(Center)
			{
				if(!flip)
				{
					DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, angle, zoom, zoom);
				}
				else 
				{
					DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, -Xsiz_Div2, -Ysiz_Div2, angle, zoom, zoom);
				}
			}
			else 
			{
				if(!flip)
				{
					// Angle and zoom still apply here, around the top-left corner (x, y).
					DrawTexture(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, angle, zoom, zoom);
				}
				else 
				{
					DrawTextureFlip(gl, x, y, 0, 0, Xsiz, Ysiz, 0, 0, angle, zoom, zoom);
				}
			}
			
			gl.glColor4f(1, 1, 1, 1);
			// Blend state is restored only when one of the branches above changed it.
			if(shine || alpha<1)
			{
				gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
			}
		}	
	}
	
	public void DrawTexture(GL10 gl, float x, float y)
	{ 
		if(!m_bLoading)
		{
			// Draws the whole padded texture with UV 0..1, so the quad is makeTextureWidth by
			// makeTextureHeight and includes the transparent padding.
			float[] vertices = { 
					x, makeTextureHeight+y,  0,	// left bottom
					makeTextureWidth+x, makeTextureHeight+y,  0,	// right bottom
					x, y,  0,	// left top
					makeTextureWidth+x, y,  0,	// right top
			};
			
			// coordinates of the vertexbuffer
			vertexBuffer.put(vertices);		// set the vertices array in the buffer	
			// which point in the vertexBuffer should be read from
			vertexBuffer.position(0);
			
			
			
			// save the uv coordinates in the buffer (whole texture)
			float texture[] = {	    
					0.0f, 1.0f,
					1.0f, 1.0f,
					0.0f, 0.0f,
					1.0f, 0.0f
			};
			
			textureBuffer.put(texture);
			textureBuffer.position(0);

			// bind the previously loaded texture
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]); 
			// Point to our buffers
			gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			// Draw the vertices as triangle strip
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3); 
		}
	}
	
	public void DrawTexture(GL10 gl, float x, float y, float sx, float sy, float w, float h, float rx, float ry, float angle, float scalex, float scaley)
	{ 
		if(!m_bLoading)
		{
			float left = x;                 //Left Coordinate Of The Texture
			float top = y;              //Top Coordinate Of The Texture
			float right = x+w;        //Right Coordinate Of The Texture
			float bottom = y+h;     //Bottom Coordinate Of The Texture
			float width = w;
			float height = h;
			
			
			// Strip order left-bottom, right-bottom, left-top, right-top makes two triangles
			// covering the quad. bottom is y+h, so larger y is lower on screen, and top gets UV
			// row sy, the bitmap's first row.
			float[] vertices = { 
					left, bottom,  0,	// left bottom
					right, bottom,  0,	// right bottom
					left, top,  0,	// left top
					right, top,  0,	// right top
			};
			
			// texture coordinates
			left = sx/makeTextureWidth;
			top = sy/makeTextureHeight;
			right = (sx+width)/makeTextureWidth;
			bottom = (sy+height)/makeTextureHeight;
			
			// save the uv coordinates in the buffer
			float[] texture = {	    
				// mapping coordinates for the vertices
					left, bottom,
					right, bottom,
					left, top,
					right, top
			};
			
				vertexBuffer.put(vertices);		// set the vertices array in the buffer	
				// which point in the vertexBuffer should be read from
				vertexBuffer.position(0);
				
				textureBuffer.put(texture);	
				textureBuffer.position(0);
				
				// Push and pop share this test so the matrix stack stays balanced. The translate,
				// rotate, scale, translate-back sequence turns and scales around (x-rx, y-ry).
				// With rx = -Xsiz_Div2, Xsiz 64 and x 10, the pivot x is 42, the image centre.
				if(angle != 0 || scalex != 1.0f || scaley != 1.0f)
				{
					gl.glPushMatrix();
					gl.glTranslatef(x-rx, y-ry, 0); 		
					gl.glRotatef(angle, 0, 0, 1);			
					gl.glScalef(scalex, scaley, 1);			//x, y, z
					gl.glTranslatef(-(x-rx), -(y-ry), 0); 		
				}
								
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

				// Point to our buffers
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
				// Draw the vertices as triangle strip
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3); 
		
				if(angle != 0 || scalex != 1.0f || scaley != 1.0f)
					gl.glPopMatrix();	
		}
	}
	
	public void DrawTextureFlip(GL10 gl, float x, float y, float sx, float sy, float w, float h, float rx, float ry, float angle, float scalex, float scaley)
	{ 
		if(!m_bLoading)
		{
			float left = x;                //Left Coordinate Of The Texture
			float top = y;              //Top Coordinate Of The Texture
			float right = x+w;        //Right Coordinate Of The Texture
			float bottom = y+h;     //Bottom Coordinate Of The Texture
			float width = w;
			float height = h;
			
			
			// Positions are swapped left/right while UVs keep their order, which mirrors the image
			// horizontally.
			float[] vertices = { 
					right, bottom,  0,	// right bottom		//Flip
					left, bottom,  0,	// left bottom
					right, top,  0,	// right top
					left, top,  0,	// left top	
			};
			
			// texture coordinates
			left = sx/makeTextureWidth;
			top = sy/makeTextureHeight;
			right = (sx+width)/makeTextureWidth;
			bottom = (sy+height)/makeTextureHeight;
			
			// save the uv coordinates in the buffer
			float[] texture = {	    
				// mapping coordinates for the vertices
					left, bottom,
					right, bottom,
					left, top,
					right, top
			};	
			
			vertexBuffer.put(vertices);		// set the vertices array in the buffer	
			// which point in the vertexBuffer should be read from
			vertexBuffer.position(0);
			
			textureBuffer.put(texture);	
			textureBuffer.position(0);
			
			if(angle != 0 || scalex != 1.0f || scaley != 1.0f)
			{
				gl.glPushMatrix();
				gl.glTranslatef(x-rx, y-ry, 0); 		
				gl.glRotatef(angle, 0, 0, 1);			
				gl.glScalef(scalex, scaley, 1);			//x, y, z 
				gl.glTranslatef(-(x-rx), -(y-ry), 0); 		
			}
				
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertices.length / 3); 
		
				if(angle != 0 || scalex != 1.0f || scaley != 1.0f)gl.glPopMatrix();
		}
	}
	
	public int GetPixel(int x, int y)
	{
		return 0;
	}
	
	public void LoadTextureWithBitmap(GL10 gl, Context context, int resource) 
	{
		m_bLoading =true;
		// loading texture
	    InputStream is = context.getResources().openRawResource(resource);
	    Bitmap bitmap;

	    try {
		bitmap = BitmapFactory.decodeStream(is);
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	                // Ignore.
	        }
	    }

	    // Frees the previous texture name before a new one is generated, so reloading does not
	    // leak. GL ignores the name 0 a fresh object holds.
	    gl.glDeleteTextures(1, textures, 0);
	    
 		// when create bitmap get width, height
 		
 		Xsiz = bitmap.getWidth();
 		Ysiz = bitmap.getHeight();
 		Xsiz_Div2 = Xsiz/2.0f;
 		Ysiz_Div2 = Ysiz/2.0f;
 		
 		// Image File 크기 검사....., 파워 유니버설 카운트
 		makeTextureWidth = 2; 			    
 		makeTextureHeight = 2;			    
 		// Find Image File Size
 		while(makeTextureWidth < Xsiz)
 		{
 			makeTextureWidth *= 2; 
 		}
 		
 		while(makeTextureHeight < Ysiz)
 		{
 			makeTextureHeight *= 2;
 		}
 		
 		 Bitmap bmp2 = Bitmap.createBitmap(makeTextureWidth, makeTextureHeight, Bitmap.Config.ARGB_8888);
 		 Canvas canvas = new Canvas(bmp2);
 		 
 		 // Equal source and destination rects copy 1:1 into the top-left. The rest of bmp2 stays
 		 // transparent from createBitmap.
 		 canvas.drawBitmap(bitmap, new Rect(0,0,Xsiz,Ysiz), new Rect(0,0,Xsiz,Ysiz), null);
 		
 		// create new texture
				gl.glGenTextures(1, textures, 0);
				// bind the texture
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
				// filtering
				if(AntiAlias)// your png Size must be multi of 2 ;)
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR); 
				
				}
				else
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST); 				
				}
				
				// REPEAT wraps over the padded size, not Xsiz/Ysiz, so only power-of-two images
				// tile without the padding showing.
				if(ImageRepeat)
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
				}
				else
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				}
				
				// use the android GLUtils to specify a two-dimensional texture
				// image from our bitmap
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp2, 0);
				bitmap.recycle();
				bmp2.recycle();
	    
		m_bLoading =false;
	}

	public static Bitmap drawableToBitmap(Drawable drawable)
	{
	    Bitmap bitmap = null;

	    if(drawable instanceof BitmapDrawable)
	    {
	        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
	        return bitmapDrawable.getBitmap();
	    }

	    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
	}
	
	public void LoadTexture(GL10 gl, Context context, int resource) 
	{
		// Unlike the other loaders, this one refuses to start while a load is running. Its finally
		// always clears the flag.
		if(!m_bLoading)
		{
			try
			{
				m_bLoading =true;
		        
				// loading texture
				InputStream is = context.getResources().openRawResource(resource);

				Bitmap bitmap;

				try {
					bitmap = BitmapFactory.decodeStream(is);
				} finally {
					try {
						is.close();
					} catch (IOException e) {
						// Ignore.
					}
				}

				gl.glDeleteTextures(1, textures, 0);

				// when create bitmap get width, height

				Xsiz = bitmap.getWidth();
				Ysiz = bitmap.getHeight();
				Xsiz_Div2 = Xsiz / 2.0f;
				Ysiz_Div2 = Ysiz / 2.0f;

				// Image File 크기 검사....., 파워 유니버설 카운트
				makeTextureWidth = 2;
				makeTextureHeight = 2;

				// Find Image File Size
				while (makeTextureWidth < Xsiz)
					makeTextureWidth *= 2;

				while (makeTextureHeight < Ysiz)
					makeTextureHeight *= 2;

				// ARGB_4444 halves the memory of ARGB_8888 at lower colour precision.
				Bitmap bmp2 = Bitmap.createBitmap(makeTextureWidth, makeTextureHeight, Bitmap.Config.ARGB_4444);
				Canvas canvas = new Canvas(bmp2);
				canvas.drawBitmap(bitmap, new Rect(0, 0, Xsiz, Ysiz), new Rect(0, 0, Xsiz, Ysiz), null);

				gl.glGenTextures(1, textures, 0);
				// bind the texture
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
				// filtering
				
				if (AntiAlias)// your png Size must be multi of 2 ;)
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

				} else {
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
				}

				if (ImageRepeat) {
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
				} else {
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				}

				// use the android GLUtils to specify a two-dimensional texture
				// image from our bitmap
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp2, 0);

				// Clean up
				bitmap.recycle();
				bmp2.recycle();
			}
			catch (Exception e)
			{
				// a failed load leaves the texture as it is
			}
			finally
			{
				m_bLoading = false;
			}
		}
	}
	
	private Bitmap getBitmapFromAsset(Context context, String strName) 
    {
            Bitmap bitmap = null;
            try {
                    AssetManager assetManager = context.getAssets();
                    InputStream istr = assetManager.open(strName);
                    bitmap = BitmapFactory.decodeStream(istr);
                    istr.close();
            } catch (IOException e) {
            }
            return bitmap;
    }
	
	public void LoadTexture(GL10 gl, Context context, String fname) 
	{
		m_bLoading =true;
		// create bitmap
		
				Bitmap bitmap = getBitmapFromAsset(context, fname);

				gl.glDeleteTextures(1, textures, 0);
				// when create bitmap get width, height
		 		
				Xsiz = bitmap.getWidth();
				Ysiz = bitmap.getHeight();
				Xsiz_Div2 = Xsiz/2.0f;
				Ysiz_Div2 = Ysiz/2.0f;
				
				// Image File 크기 검사....., 파워 유니버설 카운트
				makeTextureWidth = 2; 			    
				makeTextureHeight = 2;			    
				// Find Image File Size
				while(makeTextureWidth < Xsiz)
				{
					makeTextureWidth *= 2; 
				}
		 		
		 		while(makeTextureHeight < Ysiz)
		 		{
		 			makeTextureHeight *= 2;
		 		}
		 		 
 		// copy the bitmap 
 		 Bitmap bmp2 = Bitmap.createBitmap(makeTextureWidth, makeTextureHeight, Bitmap.Config.ARGB_8888);
 		 Canvas canvas = new Canvas(bmp2);
		 canvas.drawBitmap(bitmap, new Rect(0,0,Xsiz,Ysiz), new Rect(0,0,Xsiz,Ysiz), null);
		        
		// generate a new texture
 			gl.glGenTextures(1, textures, 0);
 		// bind the texture
 			gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[0]);					
 			
 			if(AntiAlias)// your png Size must be multi of 2 ;)
 			{
 					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
 					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR); 
 			
 			}
 			else
 			{
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST); 				
 			}
 			
 			if(ImageRepeat)
 			{
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
 			}
 			else
 			{
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
 				gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
 			}

 			// use the android GLUtils to specify a two-dimensional texture image
 		    // from our bitmap
 			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp2, 0);

 			// Clean up
 			bitmap.recycle();
 			bmp2.recycle();
 			
 		m_bLoading =false;
}

	public void LoadTextureFromSD(GL10 gl, Context context, String path)
	{
	}

	public void LoadTexture(GL10 gl, Context context, Bitmap bitmap) 
	{
		m_bLoading =true;
		  	
	        // m_bLoading is cleared only at the end, so an exception in between leaves every draw
	        // on this object skipped.
	        gl.glDeleteTextures(1, textures, 0);
	        
	 		// when create bitmap get width, height
	 		
	 		Xsiz = bitmap.getWidth();
	 		Ysiz = bitmap.getHeight();
	 		Xsiz_Div2 = Xsiz/2.0f;
	 		Ysiz_Div2 = Ysiz/2.0f;
	 		
	 		// Image File 크기 검사....., 파워 유니버설 카운트
	 		makeTextureWidth = 2; 			    
	 		makeTextureHeight = 2;			    
	 		// Find Image File Size
	 		while(makeTextureWidth < Xsiz)
	 		{
	 			makeTextureWidth *= 2; 
	 		}
	 		
	 		while(makeTextureHeight < Ysiz)
	 		{
	 			makeTextureHeight *= 2;
	 		}
	 		
	 		// copy the bitmap 
	 		 Bitmap bmp2 = Bitmap.createBitmap(makeTextureWidth, makeTextureHeight, Bitmap.Config.ARGB_8888);
	 		 Canvas canvas = new Canvas(bmp2);
	 		 
	 		canvas.drawBitmap(bitmap, new Rect(0,0,Xsiz,Ysiz), new Rect(0,0,Xsiz,Ysiz), null);
	 		
	 		 gl.glGenTextures(1, textures, 0);
				// bind the texture
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);
				// filtering
				if(AntiAlias)// your png Size must be multi of 2 ;)
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR); 
				
				}
				else
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST); 				
				}
				
				if(ImageRepeat)
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
				}
				else
				{
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
				}
				
				// use the android GLUtils to specify a two-dimensional texture
				// image from our bitmap
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp2, 0);
				
			    // Clean up
			    bitmap.recycle();
				bmp2.recycle();
				m_bLoading =false;
	}
	
}
