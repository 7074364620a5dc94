/*
 * Singleton holding shared textures and a background sprite set: Initialize loads the logo
 * texture, InitBg and DrawBg load and draw a background file, and Release frees its own resources
 * along with those of other game singletons.
 */
package com.dortavia.mfd;

import Effect.EffectManager;

import Enemy.EnemyManager;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

public class Rsc
{
    private static Rsc			m_Instance = new Rsc();

    public static Rsc Get()
    {
        return (m_Instance);
    }

    // ★☆★☆★☆ 리소스 관련 ☆★☆★☆★
    Texture		m_pLogo = new Texture(false);

    public Texture	m_pShadow = new Texture(false);
    
    Texture		m_pBlack = new Texture(false);

    SprMgr		m_pBg = new SprMgr();

    void InitBg(String szFileName)
    {
        m_pBg.LoadSpr(szFileName);
    }

    void DrawBg(int x,int y)
    {
        // Always draws slot 0, the first image stored from the file passed to InitBg.
        m_pBg.DrawFull(GameMain.gl,x,y,0);
    }

	void InitGame(GL10 gl,Context MainContext,int itype)
    {
    }
    // ★☆★☆★☆ 리소스 관련 ☆★☆★☆★
    void Initialize(GL10 gl, Context MainContext)
    {
        m_pLogo.LoadTexture(gl, MainContext, R.drawable.arixteam);
    }
    /**
     * Releases the other managers' resources before its own textures; every texture release uses
     * the shared GameMain.gl context.
     */
    void Release()
    {
        BackGround.Get().Release();
        player.Get().Release();
        MissileManager.GetInstance().Release();
		
		m_pLogo.Release(GameMain.gl);
        m_pBlack.Release(GameMain.gl);
        m_pBg.Release();
		
        m_pShadow.Release(GameMain.gl);

        TitleEvent.Get().Release();
        DrawManager.Get().Release();
        EnemyManager.Get().ReleaseSpr();
        UserManager.GetInstance().Release();
        SpriteManager.Get().Release();
        EffectManager.Get().ReleaseSpr();
    }
}
