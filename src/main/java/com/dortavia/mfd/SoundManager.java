/*
 * Maps sound names to raw resource IDs and plays them through a SoundPool with four streams.
 * InitSound must run first: it creates the pool and the hashtable and builds the name-to-resource
 * list. PlaySound loads a sound on its first use, stores the pool's sample ID in Soundht and plays
 * it once loading completes. Later calls play the cached sample straight away, and Release frees
 * the pool.
 */
package com.dortavia.mfd;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.Hashtable;

public class SoundManager
{
    private static SoundManager _Instance = new SoundManager();

    public static SoundManager getInstance( )
    {
        return _Instance;
    }

    private Context mContext;
    private SoundPool _SoundPool;
    private AudioManager mAudioManager;

    private SoundManager( )
    {
    };

    /**
     * Cache from sound name to SoundPool sample ID, filled by PlaySound; a name appears here only
     * after its first load has started.
     */
    Hashtable<String, Integer> Soundht;

    /**
     * Entries pair by index with the resource array in InitSound, so both must keep the same
     * order; for example "ninja_skill" at index 24 maps to R.raw.ninja_1.
     */
    String[] SoundStr =
    {
        "damage1",
        "damage2",
        "damage3",
        "defense",
        "sword_damage1",
        "sword_damage2",
        "sword_damage3",
        "badak",
        "baram",
        "sword_baram",
        "koong",
        "backdash",
        "jangcrash",
        "special_effect",
        "billy_skill_1",
        "billy_skill_2",
        "billy_skill_3",
        "xas_skill_1",
        "xas_skill_2",
        "xas_skill_3",
        "dungman_skill_1",
        "dungman_skill_2",
        "dungman_skill_3",
        "dungman_skill_4",
        "ninja_skill",
        "devil_skill",
        "dingo_1",
        "dingo_2",
        "dingo_3",
        "robo_1",
        "robo_2",
        "robo_3",
        "mal_1",
        "mal_2",
        "dragal_1",
        "dragal_2",
        "dragal_3",
        "toki_1",
        "toki_2",
        "toki_3",
        "skelton",
        "moai",
        "minigame_ready",
        "minigame_go",
        
        "gae_1",
        "gae_2",
        "gae_3",
        "gae_4",
        "her",
        "gari",
        "son",
        "cri",
        "bae",
        "pic",
        "tonal",
        "sibal",
        "coin",
        "iori",
        "roopy",
        "antonio",
        "baedal",
        "misskim",
        "tojana",
        "aren",
        "arentitan",
        "naruto",
		"kjoe",
		"gario",
		"brlee",
		"psykyo",
		"terius",
		"heihachi",
		"clark",
		"superman",
		"kwanwoo"
    };

    ArrayList<CSound> _SoundList = new ArrayList<CSound>();

    /**
     * Global switch: 0 silences PlaySound, and any other value allows playback.
     */
    int g_iSOUNDFLAG = 1;

    public void InitSound( )
    {
        // Up to four samples play at once on the music stream; the last argument is the
        // sample-rate conversion quality.
        _SoundPool = new SoundPool( 4, AudioManager.STREAM_MUSIC, 0 );
        Soundht = new Hashtable<String, Integer>( );

        int[] iSoundID =
        {
            R.raw.damage1,
            R.raw.damage2,
            R.raw.damage3,
            R.raw.defense,
            R.raw.sword_damage1,
            R.raw.sword_damage2,
            R.raw.sword_damage3,
            R.raw.badak,
            R.raw.baram,
            R.raw.sword_baram,
            R.raw.koong,
            R.raw.backdash,
            R.raw.jangcrash,
            R.raw.special_effect,
            R.raw.billy_skill_1,
            R.raw.billy_skill_2,
            R.raw.billy_skill_3,
            R.raw.xas_skill_1,
            R.raw.xas_skill_2,
            R.raw.xas_skill_3,
            R.raw.dungman_skill_1,
            R.raw.dungman_skill_2,
            R.raw.dungman_skill_3,
            R.raw.dungman_skill_4,
            R.raw.ninja_1,
            R.raw.devil_skill,
            R.raw.dingo_1,
            R.raw.dingo_2,
            R.raw.dingo_3,
            R.raw.roboto_1,
            R.raw.roboto_2,
            R.raw.roboto_3,
            R.raw.malang_1,
            R.raw.malang_2,
            R.raw.yongal_1,
            R.raw.yongal_2,
            R.raw.yongal_3,
            R.raw.toki_1,
            R.raw.toki_2,
            R.raw.toki_3,
            R.raw.skelton_skill,
            R.raw.moai,
            R.raw.minigame_ready,
            R.raw.minigame_go,

            R.raw.gae_1,
            R.raw.gae_2,
            R.raw.gae_3,
            R.raw.gae_4,
            R.raw.her,
            R.raw.gari,
            R.raw.son,
            R.raw.cri,
            R.raw.bae,
            R.raw.pic,
            R.raw.tonal,
            R.raw.sibal,
            R.raw.coin,
            R.raw.iori,
            R.raw.lupy,
            R.raw.antonio,
            R.raw.baedal,
            R.raw.misskim,
            R.raw.tojana,
            R.raw.aren,
            R.raw.arentitan,
            R.raw.naruto,
			R.raw.knucklejoe,
			R.raw.supergario,
			R.raw.brlee,
			R.raw.psykyo,
			R.raw.terius,
			R.raw.heihachi,
			R.raw.clark,
			R.raw.superman,
			R.raw.kwanwoo
        };

        _SoundList.clear( );
        // The loop length comes from SoundStr, so iSoundID must hold at least as many entries or
        // the indexing throws.
        for( int i = 0; i < SoundStr.length; i++ )
        {
            CSound pObject = new CSound( );
            pObject.szSound = SoundStr[i];
            pObject.iSound = iSoundID[i];
            _SoundList.add( pObject );
        }

        mAudioManager = (AudioManager) MainActivity.mContext.getSystemService( Context.AUDIO_SERVICE );
    }

    /**
     * Linear search over _SoundList by exact name; returns the raw resource ID, or -1 when the
     * name was never listed or has already been removed.
     */
    int GetSound( String szName )
    {
        for( int i = 0; i < _SoundList.size( ); i++ )
        {
            CSound pObject = _SoundList.get( i );
            if( pObject != null )
            {
                if( pObject.szSound.equals( szName ) )
                {
                    return pObject.iSound;
                }
            }
        }
        return -1;
    }

    /**
     * Removes only the first entry with that name.
     */
    void RemoveSound( String szName )
    {
        for( int i = 0; i < _SoundList.size( ); i++ )
        {
            CSound pObject = _SoundList.get( i );
            if( pObject.szSound.equals( szName ) )
            {
                _SoundList.remove( i );
                break;
            }
        }
    }

    public void PlaySound( final String str )
    {
        // An empty name, or the global flag set to 0, skips playback.
        if( g_iSOUNDFLAG == 0 || str.equals( "" ) )
            return;

        if( Soundht.get( str ) == null )
        {
            // 처음 재생하는 사운드는 로드 완료 후 재생
            final int isound = GetSound( str );
            if( isound > -1 )
            {
                // load returns a sample ID at once, but the sample cannot be played until loading
                // finishes, so the listener below does the playing.
                int iAddSound = _SoundPool.load( MainActivity.mContext, isound, 1 );
                Soundht.put( str, iAddSound );

                // The listener is set on the whole pool, so it plays whichever sample finishes
                // loading, at half volume on both channels, priority 0, no loop, normal rate.
                _SoundPool.setOnLoadCompleteListener( new SoundPool.OnLoadCompleteListener( )
                {
                    public void onLoadComplete( SoundPool soundPool, int sampleId, int status )
                    {
                        _SoundPool.play( sampleId, 0.5f, 0.5f, 0, 0, 1f );
                    }
                } );
                // Dropping the entry from _SoundList after caching means this name is now resolved
                // only through Soundht.
                RemoveSound( str );
            }
        }
        else
        {
            // A cached sample plays right away with the same volume and rate as on its first load.
            _SoundPool.play( Soundht.get( str ), 0.5f, 0.5f, 0, 0, 1f );
        }
    }

    public void Release( )
    {
        // Setting the pool to null makes any later Release call do nothing.
        if( _SoundPool != null )
        {
            _SoundPool.release( );
            _SoundPool = null;
        }
    }
}
