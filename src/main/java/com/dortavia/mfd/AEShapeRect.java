/*
 * Builds a rectangle from two corner points and draws it through OpenGL ES 1.x client-side arrays.
 * The constructor stores the corners, then packs the corner coordinates, a fixed index list and
 * per-vertex colors into direct native-order buffers. Draw passes those buffers to GL and makes
 * one indexed draw call. Texture data can be packed too, but Draw binds only vertices and colors.
 */
package com.dortavia.mfd;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AEShapeRect
{
	/**
	 * SetVertexBuffer overwrites all twelve values with the corners before any upload.
	 */
	private float			vertex[] =
							{  
						        100f,  100f, 0f,
						        200f,  100f, 0f,
						        200f, -100f, 0f,
								-200f, -200f, 0f,
						    };
	   
	/**
	 * RGBA per vertex: vertices 0 and 1 (the y1 edge) get one color and vertices 2 and 3 another,
	 * so the fill blends between the two edges.
	 */
	private float			color[]	=
							{  
						        1f,  0f, 1f, 1f,
						        1f,  0f, 1f, 1f,
						        1f,  1f, 0f, 1f,
						        1f,  1f, 0f, 1f,
						    };
	   
	/**
	 * Two triangles, 0-1-2 and 2-3-0, which cover the quad when drawn with GL_TRIANGLES.
	 */
	private byte			index[]	= { 0, 1, 2, 2, 3, 0 };  

	public float			x1, y1, x2, y2;
	public float			x, y, z;
	int						indexLength;
	
	FloatBuffer				mVertexBuffer, mColorBuffer, mTextureBuffer;
	ByteBuffer				mIndexBuffer;
	
	public AEShapeRect(float fx1, float fy1, float fx2, float fy2)
	{
		x1 = fx1;
		x2 = fx2;
		y1 = fy1;
		y2 = fy2;
		// Must follow the corner assignments, since it reads x1, y1, x2 and y2.
		SetVertexBuffer(vertex);
		SetIndexBuffer(index);
		SetColorBuffer(color);
	}
	
	public void SetVertexBuffer(float vertexbuff[])
	{
		 // Corners go in the order (x1,y1), (x2,y1), (x2,y2), (x1,y2); the array needs at least
		 // twelve floats.
		 vertexbuff[0] = x1;
		 vertexbuff[1] = y1;
		 vertexbuff[2] = 0f;
		
		 vertexbuff[3] = x2;
		 vertexbuff[4] = y1;
		 vertexbuff[5] = 0f;
		
		 vertexbuff[6] = x2;
		 vertexbuff[7] = y2;
		 vertexbuff[8] = 0f;
		
		 vertexbuff[9] = x1;
		 vertexbuff[10] = y2;
		 vertexbuff[11] = 0f;
		
		ByteBuffer vbb = ByteBuffer.allocateDirect(vertexbuff.length * 4);
		vbb.order(ByteOrder.nativeOrder());
		mVertexBuffer = vbb.asFloatBuffer();
		mVertexBuffer.put(vertexbuff);
		((Buffer) mVertexBuffer).position(0);
	}
	
	
	public void SetIndexBuffer(byte indexbuff[])
	{
		indexLength = indexbuff.length;
		mIndexBuffer = ByteBuffer.allocateDirect(indexLength);
		mIndexBuffer.order(ByteOrder.nativeOrder());
		mIndexBuffer.put(indexbuff);
		((Buffer) mIndexBuffer).position(0);
	}
	
	
	public int GetIndexLength()
	{
		return indexLength;
	}
	
	
	public void SetTextureBuffer(float texturebuff[])
	{
		ByteBuffer tbb = ByteBuffer.allocateDirect(texturebuff.length * 4);
		tbb.order(ByteOrder.nativeOrder());
		mTextureBuffer = tbb.asFloatBuffer();
		mTextureBuffer.put(texturebuff);
		((Buffer) mTextureBuffer).position(0);
	}
	
	
	public void SetColorBuffer(float colorbuff[])
	{
		ByteBuffer cbb = ByteBuffer.allocateDirect(colorbuff.length * 4);
		cbb.order(ByteOrder.nativeOrder());
		mColorBuffer = cbb.asFloatBuffer();
		mColorBuffer.put(colorbuff);
		((Buffer) mColorBuffer).position(0);
	}
	
	
	public FloatBuffer GetVertexBuffer()
	{
		return mVertexBuffer;
	}
		
	
	public FloatBuffer GetColorBuffer()
	{
		return mColorBuffer;
	}
	
	
	public FloatBuffer GetTextureBuffer()
	{
		return mTextureBuffer;
	}
	
	
	public ByteBuffer GetIndexBuffer()
	{
		return mIndexBuffer;
	}
	

	public void Draw(GL10 g, int mode)
	{
		g.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		g.glEnableClientState(GL10.GL_COLOR_ARRAY);
		g.glFrontFace(GL10.GL_CW);
		g.glVertexPointer(3, GL10.GL_FLOAT, 0, GetVertexBuffer());
		g.glColorPointer(4, GL10.GL_FLOAT, 0, GetColorBuffer());
		g.glDrawElements(mode, GetIndexLength(), GL10.GL_UNSIGNED_BYTE, GetIndexBuffer());
		// Disabling both arrays afterwards keeps them from carrying into later draws.
		g.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		g.glDisableClientState(GL10.GL_COLOR_ARRAY);
	}
	
}
