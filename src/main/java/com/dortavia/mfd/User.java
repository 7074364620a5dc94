/*
 * Models one fighter, user side or enemy side, in a side-view battle where each side also has a
 * base. It holds the fighter's position, motion flags, hit points, animations, collision frames
 * and two projectile slots. Each frame ProcUser advances timers, projectiles and whichever jump,
 * attack, dash, backdash, roll or damage step is active, while PutUser, PutJang and PutMiniUser
 * draw it. An AI pair, AIProcUser with AIMoveUser or AIProcEnemy with AIMoveEnemy, chooses an
 * action and then carries it out; attacks start in SetAttack and ProcAttack steps them frame by
 * frame. The crash checks find hits and call SetDamage, ProcDamage runs the knock-back chain, and
 * CheckBase aims the same attack frames at the opposing base.
 */
package com.dortavia.mfd;

import Effect.EffectManager;

public class User
{
	/**
	 * Character type ids 0 to 38, stored in m_cCharacterType. Each id indexes szSpr, szani, szcol
	 * and szjangani, so those four tables must keep exactly this order. Many switches below test
	 * the raw numbers rather than these names, so an id cannot be renumbered without changing
	 * those switches as well.
	 */
	static public final int _CHARACTER_BILLY = 0;
	static public final int _CHARACTER_XARSTUL = 1;
	static public final int _CHARACTER_DUNGMAN = 2;
	static public final int _CHARACTER_NINJA = 3;
	static public final int _CHARACTER_DEVIL = 4;
	static public final int _CHARACTER_DINGO = 5;
	static public final int _CHARACTER_ROBOTO = 6;
	static public final int _CHARACTER_MAL = 7;
	static public final int _CHARACTER_DRAGARI = 8;
	static public final int _CHARACTER_TOKI = 9;
	static public final int _CHARACTER_SKELTON = 10;
	static public final int _CHARACTER_MOAI = 11;
	static public final int _CHARACTER_GAE = 12;
	static public final int _CHARACTER_HER = 13;
	static public final int _CHARACTER_GARI = 14;
	static public final int _CHARACTER_SON = 15;
	static public final int _CHARACTER_CRI = 16;
	static public final int _CHARACTER_BAE = 17;
	static public final int _CHARACTER_PIC = 18; // 피콜로
	static public final int _CHARACTER_TO = 19; // 토나도
	static public final int _CHARACTER_NESI = 20;
	static public final int _CHARACTER_SIBAL = 21;
	static public final int _CHARACTER_IORI = 22;
	static public final int _CHARACTER_ROOPY = 23;
	static public final int _CHARACTER_ANTONIO = 24;
	
	static public final int _CHARACTER_BAEDAL = 25;
	static public final int _CHARACTER_MISSKIM = 26;
	static public final int _CHARACTER_TOJANA = 27;
	static public final int _CHARACTER_AREN = 28;
	static public final int _CHARACTER_NARUTO = 29;
	static public final int _CHARACTER_KNUCKLEJOE = 30;
	static public final int _CHARACTER_SUPERGARIO = 31;
	static public final int _CHARACTER_BRUCELEE = 32;
	static public final int _CHARACTER_KYO = 33;
	static public final int _CHARACTER_TERRY = 34;
	static public final int _CHARACTER_HEI = 35;
	static public final int _CHARACTER_CLARK = 36; // 클락
	static public final int _CHARACTER_SUPERMAN = 37; // 슈퍼맨
	static public final int _CHARACTER_KWANWOO = 38;

	/**
	 * One past the highest character id and equal to szSpr.length, which is the bound InitUser
	 * actually checks.
	 */
	public static final int _CHARACTER_MAX = 39;
	
	/**
	 * Drawable resource ids, one per character id in the order of the _CHARACTER_ constants.
	 * InitUser rejects any character type outside this array's length.
	 */
	public static final int[] szSpr = 
	{
		R.drawable.billy_000,		R.drawable.xas_000,			R.drawable.dungman_000,
		R.drawable.ninja_000,		R.drawable.devil_000,		R.drawable.dingo_000,
		R.drawable.robo_000,		R.drawable.mal_000, 		R.drawable.dragal_000,
		R.drawable.toki_000,		R.drawable.skel_000,		R.drawable.moai_000,
		R.drawable.gae_000,			R.drawable.her_000,			R.drawable.gari_000,
		R.drawable.son_000,			R.drawable.cri_000,			R.drawable.bae_000,
		R.drawable.pic_000,			R.drawable.hol_000,			R.drawable.nes_000,
		R.drawable.sib_000,			R.drawable.iyr_000,			R.drawable.two_000,
		R.drawable.ant_000,			R.drawable.lbd_000,			R.drawable.msk_000,
		R.drawable.tjn_000,			R.drawable.aren_000,		R.drawable.naruto_000,
		R.drawable.nkj_000,			R.drawable.gario_000,		R.drawable.brlee_000,
		R.drawable.psykyo_000,		R.drawable.try_000,			R.drawable.hei_000,
		R.drawable.clark_000,		R.drawable.super_000,		R.drawable.kwanwoo_000
	};

	/**
	 * Damage-count ceiling. SetDamage turns any hit of types 0 to 6 into type 1 once
	 * m_iDamageCount reaches 28, and both crash checks stop testing hits altogether once the count
	 * is above 28.
	 */
	int MAX_DAMAGE = 28;
	int MAX_EFFECT = 10;

	/**
	 * Only sets facing and clears the flash and AI-move counters; animations, collision data and
	 * character type are loaded later by InitUser.
	 */
	User()
	{
		SetDir(_Dir_Right);
		m_iLifeTime = 0;
		m_iAIMove = 0;
	}

	/**
	 * Y value that every landing test compares against. Motion moves up by subtracting m_fJump
	 * from m_fY, so a smaller Y is higher and any Y above 300 lies below this line.
	 */
	int GetBadak()
	{
		return BADAK_Y;
	}
	/**
	 * True whenever the fighter is not in a damage state started by SetDamage.
	 */
	boolean IsAttack()
	{
		return !m_bDamageFlag;
	}
	
	/**
	 * Snaps m_fY back to the landing line and returns true only when the fighter is below it and
	 * moving down. At m_fY 302 with m_fJump -1 it lands; at m_fY 302 with m_fJump 2 it is still
	 * rising, so it returns false and Y is left alone.
	 */
	boolean CheckBadak()
	{
        if(m_fY > GetBadak() && m_fJump < 0)
        {
            m_fY = GetBadak();
            return true;
        }
        return false;
	}
	
	/**
	 * Takes _PLAYERTYPE_USER or _PLAYERTYPE_ENEMY. The value decides which UserManager list
	 * SetDamage searches for the attacker and which base rectangle CheckBase aims at.
	 */
	void SetPlayerType(int cType)
	{
		m_cPlayerType = cType;
	}
	int GetPlayerType()
	{
		return m_cPlayerType;
	}
	// 움직이는 방향을 리턴한다.
	int GetDir()
	{
		return m_cDir;
	}
	
	// 움직임 방향을 결정
	void SetDir(int iDir)
	{
		m_cDir = iDir;
	}
	
	// 지금 살아있니?
	void SetLife(boolean bLife)
	{
		m_bLife = bLife;
	}
	
	void SetPlusPower(float fpower)
	{
		m_fPlusPower = fpower;
	}
	
	boolean lt,rt,dn,up;
	float m_fMyForce;
	/**
	 * Empties the 50-slot skill history and resets the repeat bonus m_iAddDamage to 1, so the next
	 * AddSkill treats every animation as new. InitUser calls it, a victim calls it on every body
	 * hit, and damage type 9 calls it when the fighter stands up.
	 */
	void ClearSkill()
	{
		for(int ii = 0; ii < 50; ii++)
		{
			m_iSkillType[ii] = -1;
		}
		m_iAddDamage = 1;
		m_iNowSkill = -1;
		m_iAddDamage = 1;
	}
	
	/**
	 * Forgets which attacker animation last counted toward m_iDamageCount. ClearFlag calls this,
	 * so after any return to neutral the next hit from that same animation counts again.
	 */
	void ClearSaveSkill()
	{
		m_bEndCrash = false;
		m_iSaveSkill = -1;
		m_iNowSkill = -1;
	}
	
	/**
	 * Called by SetAttack with the new attack's animation. If that animation already appears in
	 * the history, it raises the bonus that this fighter's victims add to their damage count.
	 */
	void AddSkill(int iskill)
	{
		for(int ii = 0; ii < 50; ii++)
		{
			// A repeat triples the bonus and adds 1000. From 1 it goes to 1003 and then 4009, so
			// even the second use of one animation pushes a victim's count far past MAX_DAMAGE.
			if(m_iSkillType[ii] == iskill)
			{
				m_iAddDamage *= 3;
				m_iAddDamage += 1000;
				break;
			}
		}
		
		// The id is appended even when it was a repeat, so repeats fill slots too. Once all 50
		// slots hold ids nothing more is stored, but repeats are still found and still raise the
		// bonus.
		for(int ii = 0; ii < 50; ii++)
		{
			if(m_iSkillType[ii] == -1)
			{
				m_iSkillType[ii] = iskill;
				break;
			}
		}
	}

	
	// 크러쉬 체크
	int CheckSkill(int iskilltype)
	{
		if ( m_iSpecialCount > 0 )
            return 0;
		return m_iAddDamage;
	}
	
	/**
	 * Called on the victim. It adds iskillcount to m_iDamageCount unless iani matches the
	 * animation saved from the previous counted hit, then saves iani. Both crash checks reset the
	 * count to 0 just before calling this, so afterwards the count is either 0 or iskillcount.
	 */
	void CheckDamageCount(int iani, int iskillcount)
	{
		m_bEndCrash = true;
		m_iNowSkill = iani;
		
		if(m_iSaveSkill != m_iNowSkill) 
		{
			m_iDamageCount += iskillcount;
		}

		m_iSaveSkill = m_iNowSkill;
	}

	public static final int _MOVE_STAND = 0;
	public static final int _MOVE_LEFTWALK = 1;
	public static final int _MOVE_RIGHTWALK = 2;
	public static final int _MOVE_LEFTDASH = 3;
	public static final int _MOVE_RIGHTDASH = 4;
	public static final int _MOVE_JUMP = 5;
	public static final int _MOVE_BACKDASH = 6;
	public static final int _MOVE_GUARD = 7;
	public static final int _MOVE_ATTACK = 8;
	public static final int _MOVE_DAMAGE = 9;
	public static final int _MOVE_LEFTUPWALK = 10;
	public static final int _MOVE_UPWALK = 11;
	public static final int _MOVE_RIGHTUPWALK = 12;
	public static final int _MOVE_LEFTDNWALK = 13;
	public static final int _MOVE_DNWALK = 14;
	public static final int _MOVE_RIGHTDNWALK = 15;
	public static final int _MOVE_TAG_IN = 16;
	public static final int _MOVE_TAG_OUT = 17;
	public static final int _MOVE_TAG_CHANGE = 18;
	public static final int _MOVE_ROLLING = 19;
	
	public static final int _UP_KEY = 1;
	public static final int _DN_KEY = 3;
	public static final int _LT_KEY = 2;
	public static final int _RT_KEY = 4;
	public static final int _NONE_KEY = 0;
	/**
	 * Facing values. The same 1 and 2 are passed on as a projectile's cJangBan and as a jump's
	 * cJumpBan, where 1 moves toward larger X and 2 toward smaller X.
	 */
	public static final int _Dir_Right = 1;
	public static final int _Dir_Left = 2;
	
	/**
	 * Values of cAttack in SetAttack and of m_cAttackType in ProcAttack, which both switch on
	 * them. Values 4 and 5 are not used.
	 */
	public static final int _ATTACK_PUNCH = 0;
	public static final int _ATTACK_KICK = 1;
	public static final int _ATTACK_PUNCH2 = 2;	
	public static final int _ATTACK_KICK2 = 3;
	public static final int _ATTACK_SKILL1_1 = 8;
	public static final int _ATTACK_SKILL1_2 = 9;
	public static final int _ATTACK_SKILL2_1 = 10;
	public static final int _ATTACK_SKILL2_2 = 11;
	public static final int _ATTACK_SKILL3_1 = 12;
	public static final int _ATTACK_SKILL3_2 = 13;
	public static final int _ATTACK_SKILL4_1 = 14;
	public static final int _ATTACK_SKILL4_2 = 15;
	public static final int _ATTACK_SKILL5_1 = 16;
	public static final int _ATTACK_SKILL5_2 = 17;
	public static final int _ATTACK_SPECIAL_SKILL = 18;
	public static final int _ATTACK_SUPER_SPECIAL_SKILL = 19;
	public static final int _ATTACK_DASH_PUNCH = 6;
	public static final int _ATTACK_DASH_KICK = 7;

	/**
	 * Attack strengths returned by _PlayerCol.GetATT. The crash checks map strength n to damage
	 * type n minus 1. Strength 1 is the exception: it gives type 0 on the ground and type 1 when
	 * the victim is airborne, dashing or already knocked.
	 */
	public static final int _ATTACK_TYPE_1 = 1;
	public static final int _ATTACK_TYPE_2 = 2;
	public static final int _ATTACK_TYPE_3 = 3;
	public static final int _ATTACK_TYPE_4 = 4;
	public static final int _ATTACK_TYPE_5 = 5;
	public static final int _ATTACK_TYPE_6 = 6;
	public static final int _ATTACK_TYPE_7 = 7;
	
	public static final int _JUMP_DIR_UP = 0;
	public static final int _JUMP_DIR_RIGHTUP = 1;
	public static final int _JUMP_DIR_LEFTUP = 2;
	
	/**
	 * Set by SetRoll and cleared by ClearFlag. While it is true, both AI choosers and both AI
	 * movers skip their turn.
	 */
	boolean m_bRollFlag;
	int m_cCharacterType;

	/**
	 * Loads a character: resets state, loads the body animation, the projectile animations and the
	 * collision data by character id, and records which side it is on. An out-of-range id returns
	 * at once and leaves the previous state untouched.
	 */
	void InitUser(int cPlayerType, int cCharacterType, int index)
	{
		if(!(cCharacterType >= 0 && cCharacterType < szSpr.length))
			return;
		
		m_fMyForce = 0;
		m_fPlusPower = 0;
		m_bChangeFlag = false;
		
		// ClearFlag must run before m_bEndCrash is set below, because ClearFlag's call to
		// ClearSaveSkill sets it back to false. ClearFlag only decrements m_iSpecialCount, so a
		// count left over from an earlier use drops by one here rather than to zero.
		ClearSkill();
		ClearFlag();
		m_bEndCrash = true;
		MAX_EFFECT = 10;
		m_iIndex = index;
		m_iAttackCount = 0;
		m_iLifeTime = 0;

		m_bLife = true;
		
		// Body animation file for each character id, aligned with the _CHARACTER_ constants and
		// with szcol.
		String szani[] = 
		{
			"billy.ani",		"xarstul.ani",		"dungman.ani",		"ninja.ani",		"devil.ani",
			"dingo.ani",		"roboto.ani",		"mal.ani",			"dragal.ani",		"toki.ani",
			"skelton.ani",		"moai.ani",			"gae.ani",			"her.ani",			"gari.ani",
			"son.ani",			"cri.ani",			"bae.ani",			"picolo.ani",		"toladoo.ani",
			"nesi.ani",			"sibal.ani",		"iyori.ani",		"roopi.ani",		"antonio.ani",
			"baedal.ani",		"misskim.ani",		"tojana.ani", 		"aren.ani",			"naruto.ani",
			"knuclejoe.ani",	"supergario.ani",	"brlee.ani",		"psykyo.ani",		"terius.ani",
			"heihachi.ani",		"clark.ani",		"superman.ani",		"kwanwoo.ani"
			
		};

		// Collision file for each character id, loaded into _PlayerCol. Its frames supply the
		// attack boxes and strengths used by the crash checks and by CheckBase.
		String szcol[] = 
		{
			"billy.col",		"xarstul.col",		"dungman.col",		"ninja.col",		"devil.col",
			"dingo.col",		"roboto.col",		"mal.col",			"dragal.col",		"toki.col",
			"skelton.col",		"moai.col",			"gae.col",			"her.col",			"gari.col",
			"son.col",			"cri.col",			"bae.col",			"picolo.col",		"tonaldoo.col",
			"nesi.col",			"sibal.col",		"iyori.col",		"roopi.col",		"antonio.col",
			"baedal.col",		"misskim.col",		"tojana.col",		"aren.col",			"naruto.col",
			"knuclejoe.col",	"supergario.col",	"brlee.col",		"psykyo.col",		"terius.col",
			"heihachi.col",		"clark.col",		"superman.col",		"kwanwoo.col"
		};
		
		m_cCharacterType = cCharacterType;
		_PlayerAni.AniLoad(szani[cCharacterType]);
		
		// An empty szjangani entry (ids 4, 8, 11 and 23) means the character has no projectile,
		// and the AI tests the same entry before choosing action 9. The two projectile animation
		// slots are created the first time a character needs them and are kept, so a later
		// InitUser reloads them instead of creating new ones.
		if(szjangani[cCharacterType].equals(""))
		{
			// 장이 없다
		}
		else
		{
			// 장이 있는것이다
			if(_PlayerJangAni[0] == null)
				_PlayerJangAni[0] = new AniMgr();	
			
			if(_PlayerJangAni[1] == null)
				_PlayerJangAni[1] = new AniMgr();
			
			// When m_bChangeFlag is set, character 36 loads the projectile file of entry 37 into
			// both slots; every other case loads the character's own entry into both.
			if(m_cCharacterType == _CHARACTER_CLARK)
			{
				if(m_bChangeFlag)
				{
					_PlayerJangAni[0].AniLoad("supermanjang.ani");
					_PlayerJangAni[1].AniLoad("supermanjang.ani");
				}
				else
				{
					_PlayerJangAni[0].AniLoad(szjangani[cCharacterType]);
					_PlayerJangAni[1].AniLoad(szjangani[cCharacterType]);
				}
			}
			else
			{
				_PlayerJangAni[0].AniLoad(szjangani[cCharacterType]);
				_PlayerJangAni[1].AniLoad(szjangani[cCharacterType]);	
				
			}
			
		}
		
		// Collision data is loaded after m_cCharacterType has been set and the animations have
		// been loaded.
		_PlayerCol.ColLoad(szcol[cCharacterType]);
		
		m_iAIRandom = 0;
		SetPlayerType(cPlayerType);
	}

	/**
	 * Side of the fighter. A user-side fighter is hit by members of the enemy list and attacks the
	 * base at the right edge; an enemy-side fighter is the reverse.
	 */
	public static final int _PLAYERTYPE_USER = 0;
	public static final int _PLAYERTYPE_ENEMY = 1;
	
	int m_cPlayerType;

	/**
	 * Landing line returned by GetBadak. PutShadow draws the shadow at this same fixed height, so
	 * the shadow stays on the ground during jumps.
	 */
	public static final int BADAK_Y = 300;

	/**
	 * World position and the size of the last horizontal step. The starting X of 120 is also the
	 * smallest X that the ProcUser and AIProcUser clamps allow.
	 */
	float m_fX = 120, m_fY = 300, m_fSpeed;
	/**
	 * Absolute horizontal distance to the opponent, refreshed by the AI methods. The value -1000
	 * marks that no opponent was found.
	 */
	int m_iDistance = 0;
	/**
	 * Current animation id. It keys _PlayerAni and the _PlayerCol attack frames, and opponents
	 * read it to spot jump attacks and the unhittable animation 25.
	 */
	int m_iAniNumber = _ANI_STAND;
	int m_iSaveAniNumber = -1;
	
	/**
	 * Busy marker for the AI. Walks, dashes, jumps, guards, attacks and damage set it, and AI
	 * choosers make no new choice while it is true.
	 */
	boolean m_bMoveFlag;
	/**
	 * Set only for plain jumps stepped by ProcJump. Skill arcs use m_fJump and m_fGravity without
	 * this flag and are stepped by ProcJumpChuri instead.
	 */
	boolean m_bJumpFlag;
	/**
	 * Dash in progress. ProcDash moves the fighter each grounded frame, and ProcJump drifts at
	 * dash speed while it is set.
	 */
	boolean m_bDashFlag;
	/**
	 * An attack is running. ProcAttack only works while it is true, and ClearFlag ends it.
	 */
	boolean m_bAttackFlag;
	/**
	 * While true, ProcJump, ProcDash, ProcBackDash, ProcRoll and ProcAttack all do nothing.
	 */
	boolean m_bTagFlag;
	/**
	 * Guarding. ProcUser skips most handlers, and a hit from a fighter whose m_cDir differs from
	 * this one is blocked.
	 */
	boolean m_bGuardFlag;
	/**
	 * Backdash in progress. ProcBackDash moves the fighter back, and the hop ends it on landing.
	 */
	boolean m_bBackDashFlag;
	boolean m_bStartTag;
	/**
	 * While true, ProcUser only checks the timer, freezing the fighter for m_dHitTimeDelay
	 * milliseconds counted from m_dHitTime.
	 */
	boolean m_bHitTimeFlag;
	long m_dHitTime;
	/**
	 * Time at which SetSaveBan last stored m_cSaveBan; ProcSaveBan clears the value 500 ms after
	 * this.
	 */
	long m_dSaveBanTime;
	int m_cSaveBan = 0;
	long m_dHitTimeDelay;
	long m_lAttackDelay;
	long m_lMoveDelay;
	long m_lMujukDelay;
	long m_lPunchCountDelay;

	// 무적 구현
	boolean m_bMujukFlag = false; // 무적이시여
	/**
	 * Set by SetDamage and cleared by ClearFlag. While it is true ProcDamage runs the knock-back,
	 * this fighter's own attack frames and projectiles cannot hit, and the AI skips its turn.
	 */
	boolean m_bDamageFlag; // 데미지맞아라.

	boolean m_bDownFlag;
	boolean m_bLife;
	/**
	 * Marks airborne moves. A victim with it set takes the heavier damage type, the AI mover does
	 * nothing while it is set, and the opponent's AI answers it with action 10 or 14.
	 */
	boolean m_bSkyFlag; // 높이 날아라
	float m_fGravity;
	/**
	 * Vertical speed. Each step subtracts it from m_fY and then subtracts m_fGravity from it, so
	 * positive values rise and the arc turns over once it passes zero.
	 */
	float m_fJump;
	/**
	 * Copy of m_fPower taken by SetJang at launch; it is the projectile's damage against fighters
	 * and against bases.
	 */
	float m_fJangPower;
	/**
	 * Damage of this fighter's body hits, set from the character table by SetPower at the start of
	 * every SetAttack.
	 */
	float m_fPower;
	/**
	 * Horizontal impulse that ProcDashSpeed pushes along the facing each grounded frame, reducing
	 * it by m_fDashGravity until it reaches 0.
	 */
	float m_fDashSpeed;
	float m_fDashGravity;
	/**
	 * Outputs of GetJumpPower, read by the AI when it starts a jump.
	 */
	float m_fTempGravity;
	float m_fTempJumpPower;
	/**
	 * Passed by an attacker to the victim's SetDamage so the victim can look the attacker up in
	 * UserManager and play its m_szDamage sound.
	 */
	int m_iIndex;
	/**
	 * Ticks left in the current AI move. AIMoveUser and AIMoveEnemy clear the move once it drops
	 * below zero.
	 */
	int m_iAICount;
	float m_fHP;
	/**
	 * Difficulty index into AEConst's move tables. It also gates AI actions, from dash and
	 * backdash at level 1 up to guarding at level 6.
	 */
	int m_iLevel;
	/**
	 * Ticks counted by damage type 6 before its fall starts.
	 */
	int m_iDamageDelay;
	/**
	 * Phase of character 31's two-hop skill in ProcAttack: 0 until the first landing, then 1.
	 */
	int m_iAttackCount = 0;
	char m_cTeam;
	/**
	 * Action id chosen by the AI chooser. Values that have no case in its final switch leave the
	 * fighter idle for that tick.
	 */
	int m_iAIRandom;
	/**
	 * Movement state run by the AI mover: 0 stand, 1 walk toward smaller X, 2 walk toward larger
	 * X, 3 and 4 dash, 5 jump, 7 guard.
	 */
	int m_iAIMove;
	float m_fPlusPower;
	int m_iAttackSun = 0;
	/**
	 * Frames of flashing left. While positive, ProcUser advances m_cFlashTime through the values 0
	 * to 6.
	 */
	int m_iLifeTime;
	int m_iUserIndex;
	int m_iBADAKY;

	/**
	 * cAttack of the running attack, or -1 when the AI started a move or a jump attack that
	 * ProcAttack does not step.
	 */
	int m_cAttackType;
	/**
	 * Damage state 0 to 9 set by SetDamage and stepped by ProcDamage. Types 7, 8 and 9, the
	 * bounce, lying and standing up, are set from inside ProcDamage's chain.
	 */
	int m_cDamageType;
	/**
	 * 1 for _Dir_Right, 2 for _Dir_Left. The crash checks count a guard as facing the attacker
	 * when the two fighters' values differ.
	 */
	int m_cDir;
	int m_cFlashTime;
	/**
	 * Horizontal drift during ProcJump: 0 none, 1 toward larger X, 2 toward smaller X.
	 */
	int m_cJumpBan;
	short m_sMove;
	short m_sMove2;
	
	// 타격을 받았을때 움직이는 값들
	float m_fY2;
	
	
	// 체공 무적 용
	public static final int _DAMAGE_TYPE_0 = 0;
	
	// 다운으로 가지않고 걸어나간다.
	public static final int _DAMAGE_TYPE_1 = 1;

    // 공중등
    public static final int _DAMAGE_TYPE_1_2 = 2;

    // 공중등
    public static final int _DAMAGE_TYPE_1_3 = 3;

    // 공중등
    public static final int _DAMAGE_TYPE_1_4 = 4;

    // 공중등
    public static final int _DAMAGE_TYPE_1_5 = 5;

    // 그냥 간단한 공격
    public static final int _DAMAGE_TYPE_1_6 = 6;

	// 다운
	public static final int _DAMAGE_TYPE_2 = 7;

    // 탄성머리
    public static final int _DAMAGE_TYPE_3 = 8;

    // 벽전용
    public static final int _DAMAGE_TYPE_4 = 9;
	
	/**
	 * Animation ids used by _PlayerAni and by the _PlayerCol tables. Several share a value:
	 * _ANI_BACKWALK equals _ANI_WALK, both punches are 13 and both kicks are 14, so any test for
	 * one also matches its twin.
	 */
	public static final int _ANI_STAND = 0;
	public static final int _ANI_WALK = 1;
	public static final int _ANI_JUMP = 2;
	public static final int _ANI_ROLLING = 3;
	public static final int _ANI_DASH = 4;
	public static final int _ANI_BACKDASH = 5;
	public static final int _ANI_BACKWALK = 1;
	public static final int _ANI_DAMAGE1 = 6;
	public static final int _ANI_DAMAGE2 = 7;
	public static final int _ANI_DAMAGE3 = 8;
	/**
	 * SetRoll only starts from these two animations, 9 and 10, which damage types 8 and 9 play.
	 */
	public static final int _ANI_NOOPKI = 9;
	public static final int _ANI_STANDUP = 10;
	public static final int _ANI_THROW = 11;
	
	public static final int _ANI_PUNCH1 = 13;
	public static final int _ANI_PUNCH2 = 13;
	public static final int _ANI_KICK1 = 14;
	public static final int _ANI_KICK2 = 14;
	
	public static final int _ANI_DASHPUNCH = 15;
	public static final int _ANI_DASHKICK = 16;
	/**
	 * The opponent's AI watches for 17 and 18, the jump punch and the jump kick. It guards, or
	 * keeps a guard up, while the other fighter shows either one.
	 */
	public static final int _ANI_JUMPPUNCH = 17;
	public static final int _ANI_JUMPKICK = 18;
	public static final int _ANI_SKILL1 = 19;
	public static final int _ANI_SKILL2 = 20;
	public static final int _ANI_SKILL3 = 21;
	public static final int _ANI_SKILL4 = 22;
	public static final int _ANI_GUARD = 23;
	public static final int _ANI_SKILL5 = _ANI_GUARD+1;
	/**
	 * A fighter showing _ANI_SPECIAL, value 25, is skipped by both crash checks and cannot be hit.
	 */
	public static final int _ANI_SPECIAL = _ANI_SKILL5+1;
	public static final int _ANI_SUPER_SPECIAL = _ANI_SPECIAL+1;

	/**
	 * Body animation. ProcUser steps the idle, move and jump animations itself; attack and damage
	 * animations are driven from their own handlers through _end_motion or _Ani.
	 */
	AniMgr _PlayerAni = new AniMgr();
	/**
	 * One animation per projectile slot, created by InitUser only for characters that have a
	 * projectile file.
	 */
	AniMgr[] _PlayerJangAni = new AniMgr[2];
	
	/**
	 * Attack boxes and strengths for each animation and frame. A landed hit clears that frame with
	 * SetATTClear, and SetAttack calls Restore at the start of every attack.
	 */
	col _PlayerCol = new col();
	
	// 주인공 장의 값들
    /**
     * Two slots. The AI starts a projectile only while both are false, and it reacts when either
     * one is set on the opponent.
     */
	// 공 저장
	boolean[] m_bJangLife = new boolean[2];
	float[] m_fJangStartX = {0,0};
	/**
	 * Projectile state for each of the two slots: position, per-frame velocity, gravity added to
	 * the Y velocity, remaining frames, cJangBan direction and animation id. ProcJang moves live
	 * slots, and the crash and base checks test them.
	 */
	float[] m_fJangX = {0,0};
	int[] m_iJangGX = new int[2];
	int[] m_iJangGY = new int[2];
	
	float[] m_fJangY = {0,0};
	float[] m_fJangPlusX = {0,0};
	float[] m_fJangPlusY = {0,0};
	float[] m_fJangGravity = {0,0};
	int[] m_iJangLifeTime = new int[2];
	int[] m_cJangBan = new int[2];
	int[] m_iJangAniNumber = new int[2];
	
	/**
	 * Follow-up specials still to run. It is set when attack 18 ends, read by ProcSpecial to pick
	 * the next move, lowered by one on every ClearFlag, and zeroed by SetDamage, so being hit
	 * cancels the rest of a chain.
	 */
	int m_iSpecialCount = 0;
	/**
	 * Animations this fighter has used since its last ClearSkill; -1 marks a free slot.
	 */
	int[] m_iSkillType = new int[50];
	int m_iSkillCount = 0;
	
	/**
	 * Projectile animation file for each character id. An empty string means the character has
	 * none, and InitUser, AIProcUser and AIProcEnemy all test for that.
	 */
	String szjangani[] = 
	{
		"billyjang.ani",	"xarstuljang.ani",		"dungmanjang.ani",		"ninjajang.ani",	"",
		"dingojang.ani",	"robotojang.ani",		"maljang.ani",			"",		"tokijang.ani",
		"skeltonjang.ani",	"",						"gaejang.ani",			"herjang.ani",		"garijang.ani",
		"sonjang.ani",		"crijang.ani",			"baejang.ani",			"picolojang.ani",		"tonaldoojang.ani",
		"nesijang.ani",		"sibaljang.ani",		"iyorijang.ani",		"",						"antoniojang.ani",
		"baedaljang.ani",	"misskimjang.ani",		"tojanajang.ani",		"arenjang.ani",			"narutojang.ani",
		"knuclejoejang.ani","supergariojang.ani",	"brleejang.ani",		"psykyojang.ani",		"teriusjang.ani",
		"heihachijang.ani",	"clarkjang.ani" ,		"supermanjang.ani",		"kwanwoojang.ani"
	};
	
	/**
	 * Switches characters 28 and 36 to alternate speeds, sounds and moves in the branches that
	 * test it. InitUser resets it to false.
	 */
	boolean m_bChangeFlag = false;
	boolean m_bEndCrash = false;
	int m_iDashSoundCount = 0;
	/**
	 * Victim-side memory of the attacker animation that was counted last (m_iSaveSkill) and of the
	 * one being counted now; -1 when there is none.
	 */
	int m_iSaveSkill = -1;
	int m_iNowSkill = -1;
	/**
	 * Repeat bonus this fighter hands to each victim through CheckSkill. It starts at 1 and grows
	 * in AddSkill.
	 */
	int m_iAddDamage = 1;
	
	// 콤보
	public static final int MAX_COMBO = 50;
	
	/**
	 * Name of the sound a victim plays when this fighter hits it, chosen by SetDamageSound when
	 * the attack starts.
	 */
	String m_szDamage  = "";
	/**
	 * Hits counted against this fighter in the current exchange. At or above MAX_DAMAGE a light
	 * hit launches it, and above MAX_DAMAGE it cannot be hit at all.
	 */
	int m_iDamageCount = 0;
	int m_iMyDamageCount = 0;

	boolean AKey;
	boolean BKey;
	boolean CKey;
	boolean DKey;
	boolean SpecialKey;
	boolean TagKey;
	/**
	 * AI combo script state: m_iComboType picks one of four scripts and m_iComboCount counts its
	 * steps down from 3.
	 */
	int m_iComboType = -1;
	int m_iComboCount = 0;

	/**
	 * Returns the fighter to neutral by clearing the move, attack, jump, dash, damage, guard, roll
	 * and invincibility flags and the dash impulse. Position, m_fJump, the animation number and
	 * the hit stop are left alone, which is why callers set m_iAniNumber right after it.
	 */
	void ClearFlag(){
		m_iSaveSkill = -1;
		m_bRollFlag = false;
		m_bJumpFlag = false;
		m_bTagFlag = false;
		m_bStartTag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = 0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		m_bMujukFlag = false;
		m_sMove = 0;
		m_sMove2 = 0;
		// Each return to neutral uses up one pending special. This is how ProcSpecial walks
		// through a chain, one move per ClearFlag.
		if( m_iSpecialCount > 0 )
			m_iSpecialCount--;
		// Also sets m_bEndCrash to false and forgets the last counted attacker animation;
		// SetSaveBan(0) then restarts its 500 ms timer.
		ClearSaveSkill();
		SetSaveBan( 0 );
	}

	/**
	 * Variant of ClearFlag that leaves m_bMujukFlag, m_bStartTag, m_iSpecialCount, m_bEndCrash and
	 * m_iNowSkill untouched, and sets m_sMove2 to -1 instead of 0.
	 */
	void ClearFlag2(){
		m_iSaveSkill = -1;
		m_bTagFlag = false;
		m_bRollFlag = false;
		m_bJumpFlag = false;
		m_bMoveFlag = false;
		m_bAttackFlag = false;
		m_bDownFlag = false;
		m_bDashFlag = false;
		m_bBackDashFlag = false;
		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_cDamageType = 0;
		m_bSkyFlag = false;
		m_fDashSpeed = 0;
		m_sMove = 0;
		m_sMove2 = -1;
		SetSaveBan( 0 );
	}

	void SetSpeed( float fSpeed ){
		m_fSpeed = fSpeed;
	}
	
	/**
	 * Size of the last horizontal step, or 4.0 when that step was zero. ProcDashSpeed calls AddX
	 * on every grounded frame even when the impulse is zero, so the 4.0 fallback is common.
	 */
	float GetSpeed(){
		if( m_fSpeed <= 0 )
			return 4.0f;
		else
			return Math.abs( m_fSpeed );
	}
	
	/**
	 * Moves horizontally and stores the step's size as the speed, so m_fSpeed is never negative
	 * when it is set here.
	 */
	void AddX( float fAddX ){
		m_fX += fAddX;
		SetSpeed( Math.abs( fAddX ) );
	}

	void AddY( float fAddY ){
		m_fY += fAddY;
	}
	
	/**
	 * Starts projectile slot isun, 0 or 1, at x, y. Callers pass a positive addx and the fighter's
	 * direction, and cBan 2 flips the sign: facing left with addx 4.9 gives a velocity of -4.9 per
	 * frame. A slot that is still live is simply overwritten.
	 */
	void SetJang( int isun, float x, float y, float addx, float addy, int iJangTime, int cBan, int iAniNumber, float fGravity ){
		if( cBan == 1 )
			m_fJangStartX[isun] = x - 102;
		else
			m_fJangStartX[isun] = x + 102;
		m_fJangX[isun] = x;
		m_fJangY[isun] = y;
		m_fJangPlusX[isun] = addx;
		if( cBan == 2 )
			m_fJangPlusX[isun] = -addx;
		m_fJangPlusY[isun] = addy;
		m_fJangGravity[isun] = fGravity;
		m_iJangLifeTime[isun] = iJangTime;
		m_cJangBan[isun] = cBan;
		m_bJangLife[isun] = true;
		m_iJangAniNumber[isun] = iAniNumber;
		// The projectile's damage is fixed here from m_fPower, as SetPower last set it in
		// SetAttack.
		m_fJangPower = m_fPower;
		switch( m_cCharacterType ){
			case 35:
				m_iJangGX[isun] = 80;
				m_iJangGY[isun] = 60;
				break;
			default:
				m_iJangGX[isun] = 30;
				m_iJangGY[isun] = 16;
				break;
		}
		// Restarts the slot's animation from its beginning; the slot must already have been
		// created by InitUser.
		_PlayerJangAni[isun]._Init();
	}
	
	/**
	 * Steps each live projectile once per frame: it moves by its velocity, then adds gravity to
	 * its Y velocity, then counts down its life.
	 */
	void ProcJang(){
		for(int ii = 0; ii < _PlayerJangAni.length; ii++)
		{
			if( m_bJangLife[ii] ){
				m_fJangX[ii] += m_fJangPlusX[ii];
				m_fJangY[ii] += m_fJangPlusY[ii];
				m_fJangPlusY[ii] += m_fJangGravity[ii];
				m_iJangLifeTime[ii]--;
				// A slot dies once its life drops below zero, it sinks past the landing line, or
				// it leaves 0..MAX_X. A life of 230 allows 231 steps, about 1130 px at 4.9 per
				// frame, unless an edge comes first. A Y of exactly 300 survives, so projectiles
				// launched at ground level keep flying.
				if( m_iJangLifeTime[ii] < 0 || m_fJangY[ii] > GetBadak() ||
					m_fJangX[ii] < 0 || m_fJangX[ii] > Map.Get().MAX_X )
						m_bJangLife[ii] = false;
				// The animation still advances on the frame in which the slot dies.
				_PlayerJangAni[ii]._Ani( m_iJangAniNumber[ii] );
			}
		}
	}
	
	/**
	 * Draws live projectiles. Subtracting Map.Get().m_iMONX converts world X to screen X the same
	 * way PutUser does for the body.
	 */
	void PutJang(){
		for(int ii = 0; ii < _PlayerJangAni.length; ii++)
		{
			int x = (int)m_fJangX[ii] - Map.Get().m_iMONX;
			if( m_bJangLife[ii] ){
				_PlayerJangAni[ii]._Put(GameMain.gl, x, (int)m_fJangY[ii], m_cJangBan[ii],SpriteManager.Get().GetSpr_Cnt(m_cCharacterType));
			}
		}
	}
	
	/**
	 * Starts a hit-stop freeze of dTime milliseconds. A request made while one is already running
	 * is ignored, so the first freeze keeps its length.
	 */
	void SetHitTime( long dTime ){
		if( !m_bHitTimeFlag ){
			m_bHitTimeFlag = true;
			m_dHitTimeDelay = dTime;
			m_dHitTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Ends the freeze once the delay has passed. ProcUser still returns right after this call, so
	 * the tick that ends the freeze does no other work.
	 */
	void ProcHitTime(){
        long dNowTime = System.currentTimeMillis();
        if( dNowTime - m_dHitTime >= m_dHitTimeDelay ){
            m_bHitTimeFlag = false;
        }
	}
	
	/**
	 * Per-frame update. The flash counter runs even for a dead fighter; everything else needs
	 * m_bLife.
	 */
	void ProcUser() {
		if( m_iLifeTime > 0 ) {
			m_iLifeTime--;
			m_cFlashTime++;
			if( m_cFlashTime > 6 )
				m_cFlashTime = 0;
		}
		
		if( m_bLife ) {
			if( m_bHitTimeFlag ){
				ProcHitTime();
				return;
			}
			// Only the idle, walk, dash, jump, jump-attack and rolling animations are stepped
			// here; all other animations are stepped by their handlers.
			if( m_iAniNumber == _ANI_STAND || m_iAniNumber == _ANI_WALK || m_iAniNumber == _ANI_DASH ||
				m_iAniNumber == _ANI_WALK || m_iAniNumber == _ANI_JUMP || m_iAniNumber == _ANI_JUMPPUNCH || m_iAniNumber == _ANI_JUMPKICK ||
				m_iAniNumber == _ANI_ROLLING)
				_PlayerAni._Ani( m_iAniNumber );
			// The guard animation is set, stepped and reset to its start on every frame, which
			// holds the fighter on the guard pose.
			if( m_iAniNumber == _ANI_GUARD ){
				_PlayerAni._SetNow2( m_iAniNumber );
				_PlayerAni._Ani( m_iAniNumber );
				_PlayerAni._Init();
			}
			// Projectiles and a running roll keep moving during a guard. Jump, attack, dash,
			// backdash, damage and the map clamp all wait until m_bGuardFlag is cleared.
			ProcGuard();
			ProcJang();
			ProcRoll();
			// Order matters here: ProcJump can land and clear the flags before ProcAttack runs,
			// and the clamp below runs after every handler, so it sees all of this frame's moves.
			if( !m_bGuardFlag ){
				ProcJump();
				ProcSaveBan();
				ProcAttack();
				ProcDashSpeed();
				ProcDash();
				ProcBackDash();
				ProcDamage();
				
				//맵 경계 안으로 제한.
			    if(m_fX < 120)
			        m_fX = 120;
			    // Together with the check above, this keeps the fighter 120 px inside each edge;
			    // with MAX_X 1600, X stays within 120 to 1480.
			    if(m_fX > Map.Get().MAX_X-120)
			        m_fX = Map.Get().MAX_X-120;
			}
		}
	}
	
	/**
	 * Shadow at the fixed ground height 300 under the current X, converted to screen X the same
	 * way as the body.
	 */
	void PutShadow() {
		DrawManager.Get().DrawCenter( (int)m_fX-Map.Get().m_iMONX, 300.0f, R.drawable.shadow, 0.7f );
	}

	/**
	 * Draws the body and then its projectiles. A positive x or y overrides the draw position and
	 * is also written into m_fX and m_fY2.
	 */
	void PutUser(int x, int y, int ialpha) {
		int iX = (int)m_fX - Map.Get().m_iMONX;
		int iY = (int)m_fY;
		if( x > 0 || y > 0 ){
			iX = x;
			iY = y;
			m_fX = x;
			m_fY2 = y;
		}
		// While invincible, the body is drawn only when m_cFlashTime is below 4. That is 4 drawn
		// steps out of every 7 while m_iLifeTime keeps the counter running.
		if( m_bMujukFlag ) {
			if( m_cFlashTime < 4 )
				_PlayerAni._Put(GameMain.gl, iX, iY, GetDir(),SpriteManager.Get().GetSpr_Cnt(m_cCharacterType) );
		}
		else{
			_PlayerAni._Put(GameMain.gl, iX, iY, GetDir(), SpriteManager.Get().GetSpr_Cnt(m_cCharacterType));
		}
		PutJang();
	}
	
	/**
	 * Plots a 2 by 2 marker on the minimap at one-eighth scale, centred on screen X 400. With
	 * MAX_X 1600 the map is 200 px wide, so m_fX 800 lands at X 400 and m_fY 300 at Y 137.
	 */
	void PutMiniUser(float red, float green, float blue) {
		int mini_w = Map.Get().MAX_X/8;
		int iX = (int)(m_fX/8) + (400-(mini_w/2) );
		int iY = (int)(m_fY/8) + 100;
		
		ArixAPI.Get()._DrawBox(GameMain.gl, iX, iY,iX + 2,iY + 2, red, green, blue, 1.0f, 2.0f);
	}
	//움직임 관련 함수//////////////////////////////////////////////////////////////////////////////////
	float GetWalkSpeed(){
		if( m_cCharacterType == 11 )
			return 2.7f;
		else if( m_cCharacterType == 28 && m_bChangeFlag )
			return 2.5f;
		else
			return 3.0f;
	}
	
	/**
	 * Dash step per frame, with the same two exceptions. ProcDash and ProcBackDash use it, and
	 * ProcJump uses it as the air drift while dashing.
	 */
	float GetDashSpeed(){
		if( m_cCharacterType == 11 )
			return 4.7f;
		else if( m_cCharacterType == 28 && m_bChangeFlag )
			return 4.5f;
		else
			return 5.0f;
	}
	
	/**
	 * Sets the impulse for an AI dash punch (0) or dash kick (any other value). For example 5.0
	 * decaying by 0.5 moves 5, then 4.5, and so on down to 0.5: about 27.5 px over 10 frames.
	 */
	void GetDashPower( int cAttackType ){
		switch( m_cCharacterType ){
			case 15:
				if( cAttackType == 0 )
					SetDashSpeed( 8.0f, 0.5f );
				else
					SetDashSpeed( 5.0f, 0.5f );
				break;
			case 33:
				if( cAttackType == 0 )
					SetDashSpeed( 1.0f, 0.5f );
				else
					SetDashSpeed( 3.0f, 0.5f );
				break;
			case 37:
				if( cAttackType == 0 )
					SetDashSpeed( 5.0f, 0.5f );
				else
					SetDashSpeed( 9.0f, 0.5f );
				break;
			default:
				if( cAttackType == 0 )
					SetDashSpeed( 5.0f, 0.5f );
				else
					SetDashSpeed( 5.0f, 0.5f );
				break;
		}
	}
	
	/**
	 * Fills m_fTempJumpPower and m_fTempGravity for the AI's jump. With 12.5 and 0.5 the rise is
	 * 12.5 + 12 + ... + 0.5, which is 162.5 px over 25 frames. Character 30 jumps with 17.5 and
	 * 0.9 instead.
	 */
	void GetJumpPower(){
		switch(m_cCharacterType)
		{
			case 0:
				m_fTempJumpPower = 12.5f;
				m_fTempGravity = 0.5f;
				break;
			case 30:
				m_fTempJumpPower = 17.5f;
				m_fTempGravity = 0.9f;
				break;
			default:
				m_fTempJumpPower = 12.5f;
				m_fTempGravity = 0.5f;
				break;
		}
	}
	
	/**
	 * Starts a plain jump that ProcJump steps. m_bMoveFlag is set too, so the AI treats the
	 * fighter as busy until the landing calls ClearFlag.
	 */
	void SetJumpPower( float fJumpPower, float fGravity, int cJumpBan ){
		m_bJumpFlag = true;
		m_bMoveFlag = true;
		m_fJump = fJumpPower;
		m_fGravity = fGravity;
		_PlayerAni._Init();
		m_cJumpBan = cJumpBan;
	}
	
	/**
	 * Steps a plain jump unless the fighter is tagging.
	 */
	void ProcJump(){
		if( m_bJumpFlag && !m_bTagFlag ){
            m_fY -= m_fJump;
            m_fJump -= m_fGravity;
			
            // On landing the fighter goes to neutral, but the drift below still runs once more
            // this frame, now at walk speed because ClearFlag cleared m_bDashFlag.
            if( m_fY > GetBadak() && m_fJump < 0 ){
                m_fY = GetBadak();
                SoundManager.getInstance().PlaySound( "badak" );
                ClearFlag();
				m_iAniNumber = _ANI_STAND;
            }
            
            if( m_cJumpBan == 1 ){
                if( m_bDashFlag )
                    AddX( GetDashSpeed() );
                else
                    AddX( GetWalkSpeed() );
            }
            else if( m_cJumpBan == 2 ){
                if( m_bDashFlag )
                    AddX( -GetDashSpeed() );
                else
                    AddX( -GetWalkSpeed() );
            }
		}
	}
	
	/**
	 * Sets the impulse that ProcDashSpeed applies. The slide lasts about fDashSpeed / fGravity
	 * frames.
	 */
	void SetDashSpeed( float fDashSpeed, float fGravity ){
		m_fDashSpeed = fDashSpeed;
		m_fDashGravity = fGravity;
	}
	
	/**
	 * Applies and decays the dash impulse on every frame without m_bJumpFlag. That includes skill
	 * arcs stepped by ProcJumpChuri, which do not set the flag. For example SetDashSpeed(8, 0.1)
	 * moves 8, then 7.9, and so on: about 324 px over 80 frames.
	 */
	void ProcDashSpeed(){
		if( !m_bJumpFlag ){
			int cType = m_cCharacterType;
            if( GetDir() == _Dir_Right )
				AddX( m_fDashSpeed );
            else
				AddX( -m_fDashSpeed );
			
			// The decay comes after the move, so the first frame uses the full impulse, and the
			// clamp at 0 keeps the slide from reversing.
			m_fDashSpeed -= m_fDashGravity;
			if( m_fDashSpeed < 0 )
				m_fDashSpeed = 0;
		}
	}
	
	int GetSaveBan(){
		return m_cSaveBan;
	}
	
	/**
	 * Stores a key value and restarts the 500 ms timer; ClearFlag calls this with 0.
	 */
	void SetSaveBan( int cKey ){
		m_cSaveBan = cKey;
        m_dSaveBanTime = System.currentTimeMillis();
	}
	
	/**
	 * Drops the stored key once 500 ms have passed since SetSaveBan last ran.
	 */
	void ProcSaveBan(){
		long dNowTime = System.currentTimeMillis();
		if( (dNowTime - m_dSaveBanTime) >= 500 ) //0.5초 지나면.
			m_cSaveBan = 0;
	}
	
	/**
	 * Moves a dashing fighter along its facing while it is grounded; in the air ProcJump supplies
	 * the dash drift instead.
	 */
	void ProcDash(){
		if( !m_bTagFlag && m_bDashFlag ){
			// The counter only advances while the dash animation shows. Because it is compared
			// before it increments, the sound plays on every 12th such frame.
			if( m_iAniNumber == _ANI_DASH && m_iDashSoundCount++ > 10 ){
				m_iDashSoundCount = 0;
				SoundManager.getInstance().PlaySound( "dash" );
			}
            if( !m_bJumpFlag ){
                if( GetDir() == _Dir_Right )
                    AddX( GetDashSpeed() );
                else
                    AddX( -GetDashSpeed() );
            }
		}
	}
	
	/**
	 * Starts the backdash hop: 6.0 rising with gravity 0.4, about 48 px high over 15 frames.
	 */
	void SetBackDash(){
		m_fJump = 6.0f;
		m_fGravity = 0.4f;
		m_bSkyFlag = true;
		SoundManager.getInstance().PlaySound( "backdash" );
	}
	
	/**
	 * Moves back against the facing at dash speed and steps the hop. ProcJumpChuri ends the
	 * backdash with ClearFlag when the hop lands.
	 */
	void ProcBackDash(){
		if( !m_bTagFlag && m_bBackDashFlag ){
            if( GetDir() == _Dir_Right )
                AddX( -GetDashSpeed() );
			else
                AddX( GetDashSpeed() );
			
			_PlayerAni._end_motion(m_iAniNumber);
			ProcJumpChuri(0, 0);
		}
	}
	
	/**
	 * Sets hit damage by character id: 3.0 for ids 0 and 1 and for any unlisted id, 3.1 to 6.5 for
	 * ids 2 to 23, and 27 to 42 for ids 24 to 38.
	 */
	void SetPower(){
		switch( m_cCharacterType ){
			case 2:
				m_fPower = 3.1f;
				break;
			case 3:
				m_fPower = 3.1f;
				break;
			case 4:
				m_fPower = 3.2f;
				break;
			case 5:
				m_fPower = 3.3f;
				break;
			case 6:
				m_fPower = 3.3f;
				break;
			case 7:
				m_fPower = 3.3f;
				break;
			case 8:
				m_fPower = 3.3f;
				break;
			case 9:
				m_fPower = 3.4f;
				break;
			case 10:
				m_fPower = 3.4f;
				break;
			case 11:
				m_fPower = 4.1f;
				break;
			case 12:
				m_fPower = 3.5f;
				break;
			case 13:
				m_fPower = 3.5f;
				break;
			case 14:
				m_fPower = 5.1f;
				break;
			case 15:
				m_fPower = 3.7f;
				break;
			case 16:
				m_fPower = 3.5f;
				break;
			case 17:
				m_fPower = 5.1f;
				break;
			case 18:
				m_fPower = 6.0f;
				break;
			case 19:
				m_fPower = 6.0f;
				break;
			case 20:
				m_fPower = 6.0f;
				break;
			case 21:
				m_fPower = 6.0f;
				break;
			case 22:
				m_fPower = 6.5f;
				break;
			case 23:
				m_fPower = 6.5f;
				break;
				
			case 24:
				m_fPower = 36.0f;
				break;
			case 25:
				m_fPower = 36.0f;
				break;
			case 26:
				m_fPower = 36.0f;
				break;
			case 27:
				m_fPower = 36.0f;
				break;
			case 28:
				m_fPower = 27.0f;
				break;
			case 29:
				m_fPower = 27.0f;
				break;
			case 30:
				m_fPower = 27.0f;
				break;
			case 31:
				m_fPower = 27.0f;
				break;
			case 32:
				m_fPower = 28.0f;
				break;
			case 33:
				m_fPower = 38.0f;
				break;
			case 34:
				m_fPower = 38.0f;
				break;
			case 35:
				m_fPower = 42.0f;
				break;
			case 36:
				m_fPower = 35.0f;
				break;
			case 37:
				m_fPower = 39.0f;
				break;
			case 38:
				m_fPower = 42.0f;
				break;
			default:
				m_fPower = 3.0f;
				break;
		}
	}
	
	/**
	 * Chooses the hit sound that victims of this attack will play: type 0 picks one of three plain
	 * names at random, type 1 one of three sword names. Any other type keeps the previous name.
	 */
	void SetDamageSound( int itype ){
		if( itype == 0 ){
			String szText[] = { "damage1", "damage2", "damage3" };
			m_szDamage = szText[ArixAPI.Get().random(3)];
		}
		else if( itype == 1 ){
			String szText[] = { "sword_damage1", "sword_damage2", "sword_damage3" };
			m_szDamage = szText[ArixAPI.Get().random(3)];
		}
	}

	/**
	 * Starts attack cAttack using the animation already stored in m_iAniNumber. Every caller sets
	 * that first, because _SetNow2 and AddSkill read it.
	 */
	void SetAttack(int cAttack, boolean bSend) {
		// Starting an attack resets this fighter's own damage counters, so after a long juggle it
		// can be hit normally again.
		m_iDamageCount = 0;
		m_iMyDamageCount = 0;
		m_lMoveDelay = System.currentTimeMillis();

		m_bDamageFlag = false;
		m_bGuardFlag = false;
		m_bMoveFlag = true;

		m_bAttackFlag = true;

		m_cAttackType = cAttack;

		_PlayerAni._SetNow2(m_iAniNumber);
		// Repeating an animation since the last ClearSkill raises m_iAddDamage, and the next
		// victim adds that bonus to its damage count.
		AddSkill(m_iAniNumber);

		_PlayerAni._Init();
		// Called at every attack start; it pairs with the SetATTClear calls made when a hit or a
		// base hit lands.
		_PlayerCol.Restore();

		// Power is reset on every attack, so m_fPower, and the projectile power later copied from
		// it, always follow the character table.
		SetPower();

		// Per attack type and character: damage sound, jump/dash movement and voice sound.
		switch (cAttack) {
		// Basic attacks play a swing sound and pick a plain hit sound; ProcAttack ends them when
		// their animation ends.
		case 0:
		case 1:

			SoundManager.getInstance().PlaySound("baram");

			SetDamageSound(0);

			// Character 22's first basic attack also slides forward: 4.0 decaying by 0.1, about 82
			// px over 40 frames.
			if (cAttack == 0 && m_cCharacterType == 22) {
				SetDashSpeed(4.0f, 0.1f);
			}

			break;
		// The second pair of basic attacks has no setup beyond sound; ProcAttack case 2 adds a 0.5
		// px forward creep.
		case 2:
		case 3:

			SoundManager.getInstance().PlaySound("baram");

			SetDamageSound(0);

			break;
		// Dash punch: swing sound and hit sound; a few characters add a hop.
		case 6:

			SoundManager.getInstance().PlaySound("baram");
			SetDamageSound(0);

			// m_fJump and m_fGravity are set here without m_bJumpFlag, so the arc is stepped by
			// ProcAttack through ProcJumpChuri, which also ends the attack on landing. Characters
			// 19 and 29 hop with 6.0 and gravity 0.5.
			if (m_cCharacterType == 19 || m_cCharacterType == 29) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
			}
			// Character 38 switches to the sword hit sounds, replacing the pick made just above.
			if (m_cCharacterType == 38) {
				SetDamageSound(1);
			}

			break;
		case 7:

			SoundManager.getInstance().PlaySound("baram");
			SetDamageSound(0);

			// Characters 0, 1 and 29, and 28 in its normal form, hop during the dash kick;
			// ProcAttack case 7 steps exactly these characters with ProcJumpChuri.
			switch (m_cCharacterType) {
			case 0:
			case 1:
			case 29:
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 28:
				if (!m_bChangeFlag) {
					m_fJump = 6.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			}

			break;
		// Skill 1 sets up per-character sounds; the projectile itself is thrown later by
		// ProcAttack at a chosen animation frame.
		case 8:
		case 9:

			SetDamageSound(0);

			// Mostly a voice per character. Characters 8 and 11 also slide 5.0 decaying by 0.1,
			// and character 3 jumps 10.0, which ProcAttack steps before throwing its projectile.
			switch (m_cCharacterType) {
			case 0:
				SoundManager.getInstance().PlaySound("billy_skill_1");
				break;
			case 1:
				SoundManager.getInstance().PlaySound("xas_skill_1");
				break;
			case 2:
				SoundManager.getInstance().PlaySound("dungman_skill_1");
				break;
			case 3:
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("ninja_skill");
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				break;
			case 5:
				SoundManager.getInstance().PlaySound("dingo_1");
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_1");
				break;
			case 7:
				SoundManager.getInstance().PlaySound("mal_1");
				break;
			case 8:
				SetDashSpeed(5.0f, 0.1f);
				SoundManager.getInstance().PlaySound("dragal_1");
				break;
			case 9:
				SoundManager.getInstance().PlaySound("toki_1");
				break;
			case 10:
				SoundManager.getInstance().PlaySound("skelton");
				break;
			case 11:
				SetDashSpeed(5.0f, 0.1f);
				SoundManager.getInstance().PlaySound("moai");
				break;
			case 12:
				SoundManager.getInstance().PlaySound("gae_1");
				break;
			case 13:
				SoundManager.getInstance().PlaySound("her");
				break;
			case 14:
				SoundManager.getInstance().PlaySound("gari");
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				break;
			case 17:
				SoundManager.getInstance().PlaySound("bae");
				break;
			case 18:
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 20:
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 21:
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				SoundManager.getInstance().PlaySound("iori");
				break;
			case 23:
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SoundManager.getInstance().PlaySound("antonio");
				break;
			case 25:
				SoundManager.getInstance().PlaySound("baedal");
				break;
			case 26:
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				SoundManager.getInstance().PlaySound("tojana");
				break;
			case 28:
				// For characters 28 and 36 the voice depends on m_bChangeFlag.
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
				}
				break;
			case 29:
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
				}
				break;
			case 37:

				SoundManager.getInstance().PlaySound("superman");
				break;
			case 38:
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;
			}

			break;

		// Skill 2 mostly gives an arc that ProcAttack case 10/11 steps with ProcJumpChuri, so the
		// attack ends on landing rather than with the animation.
		case 10:
		case 11:

			SetDamageSound(0);

			// Characters left without an arc here (18, 21, 23, 26, 31 and 37, and 28 or 36 with
			// m_bChangeFlag) stay grounded and end with their animation in ProcAttack.
			switch (m_cCharacterType) {
			case 0:
				SoundManager.getInstance().PlaySound("billy_skill_2");
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 1:

				SoundManager.getInstance().PlaySound("xas_skill_2");
				m_fJump = 10.0f;
				m_fGravity = 0.6f;
				m_bSkyFlag = true;
				break;
			case 2:
				SoundManager.getInstance().PlaySound("dungman_skill_2");
				m_fJump = 9.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				break;
			case 3:
				SoundManager.getInstance().PlaySound("ninja_skill");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 5:
				SoundManager.getInstance().PlaySound("dingo_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 7:
				SoundManager.getInstance().PlaySound("mal_1");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 8:
				SoundManager.getInstance().PlaySound("dragal_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 9:
				SoundManager.getInstance().PlaySound("toki_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 10:
				SoundManager.getInstance().PlaySound("skelton");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 11:
				SoundManager.getInstance().PlaySound("moai");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 12:
				SoundManager.getInstance().PlaySound("gae_2");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 13:
				SoundManager.getInstance().PlaySound("her");
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 14:
				SoundManager.getInstance().PlaySound("gari");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 17:
				SoundManager.getInstance().PlaySound("bae");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 18:
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SoundManager.getInstance().PlaySound("tonal");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 20:
				SoundManager.getInstance().PlaySound("tonal");
				m_fJump = 10.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 21:
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				SoundManager.getInstance().PlaySound("iori");
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 23:
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SoundManager.getInstance().PlaySound("antonio");
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 25:
				SoundManager.getInstance().PlaySound("baedal");
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 26:
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				SoundManager.getInstance().PlaySound("tojana");
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				break;
			case 28:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
					m_fJump = 14.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			case 29:
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				// Character 35 combines a 10.0 dash decaying by 0.5 with a 9.0 jump; ProcAttack
				// cancels the dash from frame 1 onward.
				SetDashSpeed(10.0f, 0.5f);

				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
					m_fJump = 10.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
				break;
			case 37:
				SoundManager.getInstance().PlaySound("superman");
				break;

			case 38:
				// The sword sound pick is made before the voice plays.
				SetDamageSound(1);
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;
			}

			break;

		// Skill 3 setups mix a slide from SetDashSpeed, an arc and m_bSkyFlag. The slide is
		// applied by ProcDashSpeed because no m_bJumpFlag is set.
		case 12:
		case 13:

			SetDamageSound(0);

			switch (m_cCharacterType) {
			case 0:
				SetDashSpeed(5.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("billy_skill_3");
				break;
			case 1:
				SetDashSpeed(5.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("xas_skill_3");
				break;
			case 2:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("dungman_skill_3");
				break;
			case 3:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("ninja_skill");
				break;
			case 4:
				SoundManager.getInstance().PlaySound("devil_skill");
				break;
			case 5:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("dingo_3");
				break;
			case 6:
				SoundManager.getInstance().PlaySound("robo_3");
				break;
			case 7:
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("mal_2");
				break;
			case 8:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("dragal_3");
				break;
			case 9:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("toki_3");
				break;
			case 10:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("skelton");
				break;
			case 11:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("moai");
				break;
			case 12:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gae_3");
				break;
			case 13:
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("her");
				break;
			case 14:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gari");
				break;
			case 15:
				SoundManager.getInstance().PlaySound("son");
				break;
			case 16:
				SoundManager.getInstance().PlaySound("cri");
				break;
			case 17:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("bae");
				break;
			case 18:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("pic");
				break;
			case 19:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 20:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
				break;
			case 21:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("sibal");
				break;
			case 22:
				m_fJump = 6.0f;
				m_fGravity = 0.3f;
				m_bSkyFlag = true;
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("iori");
				break;
			case 23:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("roopy");
				break;
			case 24:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("antonio");
				break;
			case 25:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("baedal");
				break;
			case 26:
				SetDashSpeed(4.0f, 0.1f);
				SoundManager.getInstance().PlaySound("misskim");
				break;
			case 27:
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;

				SetDashSpeed(6.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tojana");
				break;
			case 28:
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					m_fJump = 7.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("aren");
				}
				SetDashSpeed(6.0f, 0.1f);
				break;
			case 29:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("naruto");
				break;
			case 30:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("kjoe");
				break;
			case 31:
				// Character 31's skill has two hops, and ProcAttack uses m_iAttackCount to know
				// which one is running, so it must start at 0 here.
				m_iAttackCount = 0;
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("gario");
				break;
			case 32:
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("brlee");
				break;
			case 33:
				m_fJump = 7.0f;
				m_fGravity = 0.4f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("psykyo");
				break;
			case 34:
				SetDashSpeed(8.0f, 0.1f);
				m_fJump = 7.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("terius");
				break;
			case 35:
				SetDashSpeed(7.0f, 0.1f);
				m_fJump = 9.0f;
				m_fGravity = 0.7f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("heihachi");
				break;
			case 36:
				if (m_bChangeFlag) {
					m_fJump = 13.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
					SetDashSpeed(6.0f, 0.1f);
				}
				break;
			case 37:
				m_fJump = 13.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("superman");
				break;
			case 38:
				// Character 38 starts with no upward speed; ProcAttack lifts it by hand until
				// frame 8 and lets this gravity bring it down from there.
				m_fJump = 0.0f;
				m_fGravity = 0.5f;
				SetDashSpeed(7.0f, 0.1f);
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("kwanwoo");
				break;

			}

			break;
		// Skill 4 setups. Characters not matched by any branch get only the hit sound and rely on
		// ProcAttack's default end.
		case 14:
		case 15:
			SetDamageSound(0);
			// Characters 2, 3 and 4 use _ANI_SKILL4 for this attack, which the AI and ProcSpecial
			// also set before calling.
			if (m_cCharacterType == 2) {
				m_iAniNumber = _ANI_SKILL4;
				m_fJump = 10.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 3
					|| m_cCharacterType == 4) {
				m_iAniNumber = _ANI_SKILL4;
				m_fJump = 9.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 11) {
				SoundManager.getInstance().PlaySound("moai");
			} else if (m_cCharacterType == 12) {
				SoundManager.getInstance().PlaySound("gae_4");
			}

			else if (m_cCharacterType == 13) {
				SoundManager.getInstance().PlaySound("her");
			}

			else if (m_cCharacterType == 15) {
				m_fJump = 8.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("son");
				SetDashSpeed(6.0f, 0.1f);
			} else if (m_cCharacterType == 16) {
				m_fJump = 8.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("cri");
			} else if (m_cCharacterType == 20) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 22) {
				SetDashSpeed(9.2f, 0.1f);
				SoundManager.getInstance().PlaySound("iori");
			} else if (m_cCharacterType == 23) {
				SoundManager.getInstance().PlaySound("roopy");
			} else if (m_cCharacterType == 24) {
				SetDashSpeed(5.2f, 0.1f);
				SoundManager.getInstance().PlaySound("antonio");
			} else if (m_cCharacterType == 26) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("misskim");
			} else if (m_cCharacterType == 29) {
				m_fJump = 12.0f;
				m_fGravity = 0.45f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 30) {
				SetDashSpeed(7.0f, 0.1f);
				SoundManager.getInstance().PlaySound("kjoe");
			} else if (m_cCharacterType == 31) {
				SoundManager.getInstance().PlaySound("gario");
			} else if (m_cCharacterType == 32) {
				SoundManager.getInstance().PlaySound("brlee");
			} else if (m_cCharacterType == 33) {
				SoundManager.getInstance().PlaySound("psykyo");
				SetDashSpeed(2.0f, 0.3f);
			} else if (m_cCharacterType == 34) {
				m_fJump = 8.0f;
				m_fGravity = 0.55f;
				m_bSkyFlag = true;
			} else if (m_cCharacterType == 35) {
				SetDashSpeed(10.0f, 0.5f);
				SoundManager.getInstance().PlaySound("heihachi");
			} else if (m_cCharacterType == 36) {
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("superman");
				} else {
					SoundManager.getInstance().PlaySound("clark");
				}
			} else if (m_cCharacterType == 37) {
				SoundManager.getInstance().PlaySound("superman");
			}
			else if (m_cCharacterType == 38) {
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("kwanwoo");
			}
			break;

		// Skill 5 setups, also used as the follow-up move of many special chains.
		case 16:
		case 17:

			SetDamageSound(0);

			// Character 5's follow-up hops get lower as its chain runs: 10 at count 4, 9 at count
			// 3, and 8 at counts 2 and 1. ProcSpecial calls this with 16 for every step, and each
			// landing's ClearFlag lowers the count.
			if (m_cCharacterType == 5) {
				if (m_iSpecialCount == 4) {
					m_fJump = 10.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
					SoundManager.getInstance().PlaySound("dingo_2");
				} else if (m_iSpecialCount == 3) {
					m_fJump = 9.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				} else if (m_iSpecialCount == 2) {
					m_fJump = 8.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				} else if (m_iSpecialCount == 1) {
					m_fJump = 8.0f;
					m_fGravity = 0.5f;
					m_bSkyFlag = true;
				}
			} else if (m_cCharacterType == 9) {
				SoundManager.getInstance().PlaySound("toki_1");
			} else if (m_cCharacterType == 12) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gae_1");
			} else if (m_cCharacterType == 13) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("her");
			} else if (m_cCharacterType == 14) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("gari");
			} else if (m_cCharacterType == 15) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("son");
			} else if (m_cCharacterType == 16) {
				SetDashSpeed(8.0f, 0.1f);
				SoundManager.getInstance().PlaySound("cri");
			} else if (m_cCharacterType == 17) {
				SoundManager.getInstance().PlaySound("bae");
			} else if (m_cCharacterType == 18) {
				m_fJump = 12.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("pic");
			} else if (m_cCharacterType == 19) {
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 20) {
				m_fJump = 11.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("tonal");
			} else if (m_cCharacterType == 22) {
				SoundManager.getInstance().PlaySound("iori");
			} else if (m_cCharacterType == 23) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("roopy");
			} else if (m_cCharacterType == 25) {
				SoundManager.getInstance().PlaySound("baedal");
			} else if (m_cCharacterType == 28) {
				m_fJump = 6.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				if (m_bChangeFlag) {
					SoundManager.getInstance().PlaySound("arentitan");
				} else {
					SoundManager.getInstance().PlaySound("aren");
				}
			} else if (m_cCharacterType == 29) {
				SoundManager.getInstance().PlaySound("naruto");
			} else if (m_cCharacterType == 30) {
				SoundManager.getInstance().PlaySound("kjoe");
			} else if (m_cCharacterType == 31) {
				SoundManager.getInstance().PlaySound("gario");
			} else if (m_cCharacterType == 32) {
				m_fJump = 9.0f;
				m_fGravity = 0.5f;
				m_bSkyFlag = true;
				SoundManager.getInstance().PlaySound("brlee");
			} else if (m_cCharacterType == 33) {
				SoundManager.getInstance().PlaySound("psykyo");
			} else if (m_cCharacterType == 34) {
				SoundManager.getInstance().PlaySound("terius");
			} else if (m_cCharacterType == 35) {
				SetDashSpeed(10.0f, 0.5f);
				SoundManager.getInstance().PlaySound("heihachi");
			} else if (m_cCharacterType == 36) {
				SoundManager.getInstance().PlaySound("clark");
			} else if (m_cCharacterType == 37) {
				SoundManager.getInstance().PlaySound("superman");
			}
			else if (m_cCharacterType == 38) {
				SetDamageSound(1);
				SoundManager.getInstance().PlaySound("kwanwoo");
			}
			break;

		// Heavy attack: no movement, only the hit sound.
		case 18:

			// The heavy attack is invincible. When its animation ends, ProcAttack case 18 queues
			// the follow-up specials.
			m_bMujukFlag = true;
			m_lMujukDelay = System.currentTimeMillis();

			SetDamageSound(0);

			if (m_cCharacterType == 0) {
				SetDamageSound(0);
			} else {
				SetDamageSound(0);
			}
			break;
		}
	}

	/**
	 * Moves along the facing; a negative xx moves backward.
	 */
	void ProcAddX(float xx) {
		if (GetDir() == _Dir_Right) {
			AddX(xx);
		}
		else {
			AddX(-xx);
		}
	}

	/**
	 * Steps a skill's own arc once the animation reaches frame inowmotion, moving fSpeed forward
	 * on each such frame, and ends the attack through ClearFlag on landing. Returns true on every
	 * frame it stepped.
	 */
	boolean ProcJumpChuri ( int inowmotion, float fSpeed ) {
		boolean bRet = false;
		if(_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if(CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = _ANI_STAND;
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}
	/**
	 * Like ProcJumpChuri, but only within frames inowmotion to iendmotion, and a landing advances
	 * the animation by one frame instead of ending the attack.
	 */
	boolean ProcJumpChuri7 ( int inowmotion, int iendmotion, float fSpeed ) {
		boolean bRet = false;
		if(_PlayerAni.GetNow_Motion() >= inowmotion && _PlayerAni.GetNow_Motion() <= iendmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if(CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				_PlayerAni.AddNowMotion();
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Steps the arc only while the animation is exactly on frame inowmotion, so callers invoke it
	 * once for each frame they want airborne.
	 */
	boolean ProcJumpChuri6(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() == inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if (CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = _ANI_STAND;
			}
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Like ProcJumpChuri, but forward movement stops after frame iendmotion, and the return value
	 * is true only on the landing frame.
	 */
	boolean ProcJumpChuri2(int inowmotion,int iendmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			if (CheckBadak())
			{
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = _ANI_STAND;
				bRet = true;
			}
			else if (_PlayerAni.GetNow_Motion() <= iendmotion) {
				ProcAddX(fSpeed);
			}
		}
		return bRet;
	}

	/**
	 * Steps the arc without ending the attack: a landing only snaps the fighter to the line and
	 * returns true, and forward movement happens only on frames that did not land. Since m_fJump
	 * stays negative, it keeps returning true on every later frame.
	 */
	boolean ProcJumpChuri3(int inowmotion, float fSpeed) {
		boolean bRet = false;

		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;

			if (CheckBadak()) {

				SoundManager.getInstance().PlaySound("badak");
				bRet = true;
			} else
				ProcAddX(fSpeed);
		}
		return bRet;
	}

	/**
	 * Rises normally, but once m_fJump turns negative the fall is fixed at 7 px per frame: with
	 * 0.2 left and gravity 0.5 the speed becomes -0.3 and is then set to -7. Forward movement
	 * starts at istartspeedmotion on its own, even before the arc, and only a landing returns
	 * true.
	 */
	boolean ProcJumpChuri4(int inowmotion, int istartspeedmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion)
		{
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			// once falling, fall at a fixed speed
			if (m_fJump < 0) {
				m_fJump = -7;
			}

			if (CheckBadak()) {
				SoundManager.getInstance().PlaySound("badak");
				ClearFlag();
				m_iAniNumber = _ANI_STAND;
				return true;
			}
		}
		if (_PlayerAni.GetNow_Motion() >= istartspeedmotion) {
			ProcAddX(fSpeed);
		}
		return bRet;
		}
	/**
	 * Steps the arc. A landing sets the stand animation and returns true, but does not call
	 * ClearFlag, so the attack flags stay set.
	 */
	boolean ProcJumpChuri5(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {

			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			if (CheckBadak()) {
				bRet = true;
				m_iAniNumber = _ANI_STAND;
			}
			else {
				ProcAddX(fSpeed);
			}

		}
		return bRet;
	}

	/**
	 * Steps the arc and keeps the fighter on the line without ending anything; returns true
	 * whenever it stepped.
	 */
	boolean ProcJumpChuri8(int inowmotion, float fSpeed) {
		boolean bRet = false;
		if (_PlayerAni.GetNow_Motion() >= inowmotion) {
			m_fY -= m_fJump;
			m_fJump -= m_fGravity;
			CheckBadak();
			ProcAddX(fSpeed);
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Common path for one-projectile specials. It ends the attack with the animation, and throws
	 * from slot 0 when the animation reaches frame inowmotion with Ani_cnt 0, the same one-shot
	 * test used by the other frame-timed launches.
	 */
	void Proc_Jang(int inowmotion, int igx, int igy, float ispeedx,
			float ispeedy, int idelay) {
		if (_PlayerAni._end_motion(m_iAniNumber))
		{
			ClearFlag();
			m_iAniNumber = _ANI_STAND;
		}
		if (_PlayerAni.GetNow_Motion() == inowmotion
				&& _PlayerAni.Ani_cnt == 0) {
			// igx is measured forward of the body and igy above it. Facing left at X 500, Y 300,
			// Proc_Jang(4, 70, 40, 6.0f, 0, 230) starts the projectile at 430, 260, moving -6.0
			// per frame for up to 231 frames.
			if (GetDir() == _Dir_Right)
				SetJang(0, m_fX + igx, m_fY - igy, ispeedx, ispeedy, idelay,
						GetDir(), 0, 0);
			else
				SetJang(0, m_fX - igx, m_fY - igy, ispeedx, ispeedy, idelay,
						GetDir(), 0, 0);
		}
	}

    // Advances the running attack, dispatched by attack type and then by character type.
    void ProcAttack() {

        // Nothing is stepped while tagging. An attack flag with no matching case, such as
        // m_cAttackType -1 from an AI jump attack, is left for ProcJump to clear on landing.
        if (!m_bTagFlag) {
            if (!m_bAttackFlag)
                return;

            switch (m_cAttackType) {
                case 0://기본공격1
                    // Basic attacks end when their animation ends; character 35 also lunges 5 px
                    // on frames 0 and 1 and 10 px on frames 4 and 5.
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = _ANI_STAND;
                    }

                    switch (m_cCharacterType) {
                        case 35:
                            if (_PlayerAni.GetNow_Motion() == 0 || _PlayerAni.GetNow_Motion() == 1) {
                                ProcAddX(5);
                            }

                            if (_PlayerAni.GetNow_Motion() == 4 || _PlayerAni.GetNow_Motion() == 5) {
                                ProcAddX(10);
                            }
                            break;
                    }
                    break;
                case 1://기본공격2
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = _ANI_STAND;
                    }
                    break;
                case 2:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = _ANI_STAND;
                    }

                    // This attack creeps 0.5 px forward on every frame it runs.
                    if (GetDir() == _Dir_Right)
                        AddX(0.5f);
                    else
                        AddX(-0.5f);
                    break;
                case 3:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = _ANI_STAND;
                    }
                    break;
                case 6://점프 공격1
                    switch (m_cCharacterType) {
                        case 19:
                            // Characters 19 and 29 ignore the animation end. Their attack lasts
                            // until the hop from SetAttack lands, moving 1.5 px forward per frame.
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 1.5f);
                            break;
                        case 29:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }
                    break;
                case 7://대시 공격
                    switch (m_cCharacterType) {
                        // Same hop pattern for the dash kick of characters 0, 1 and 29, and of 28
                        // in its normal form.
                        case 0:
                        case 1:
                        case 29:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        case 28:
                            if (!m_bChangeFlag) {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(0, 1.5f);
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            }
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }

                    break;
                // Skill 1 is mostly a projectile throw through Proc_Jang. Characters without a
                // case, including those without a projectile, take the default and end with the
                // animation.
                case 8://특수 공격1
                case 9://특수 공격2
                    switch (m_cCharacterType) {
                        case 0:
                            Proc_Jang(4, 70, 40, 6.0f, 0, 230);
                            break;
                        case 1:
                            Proc_Jang(4, 70, 35, 5f, 0, 230);
                            break;
                        case 2:
                            Proc_Jang(4, 92, 38, 6.5f, 0, 230);
                            break;
                        // Character 3 steps the jump that SetAttack gave it and throws at frame 2
                        // from 15 px ahead and 50 px up. The 4.0 Y speed sends the projectile
                        // downward, and the attack ends on landing.
                        case 3:
                            ProcJumpChuri(0, 0);
                            _PlayerAni._end_motion(m_iAniNumber);
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 15, m_fY - 50, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 15, m_fY - 50, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 5:
                            Proc_Jang(3, 62, 49, 5.2f, 0, 230);
                            break;
                        case 6:
                            Proc_Jang(2, 65, 40, 4.7f, 0, 230);
                            break;
                        case 7:
                            Proc_Jang(3, 80, 25, 4.7f, 0, 230);
                            break;
                        case 9:
                            Proc_Jang(5, 56, 28, 4.9f, 0, 230);
                            break;
                        case 10:
                            Proc_Jang(2, 97, 45, 4.9f, 0, 230);
                            break;
                        // Character 12 throws twice from 60 px ahead: slot 0 at frame 4 and slot 1
                        // at frame 6.
                        case 12:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            if (_PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 6 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(1, m_fX + 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(1, m_fX - 60, m_fY - 34, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 13:
                            Proc_Jang(2, 81, 55, 4.9f, 0, 230);
                            break;
                        case 14:
                            Proc_Jang(4, 96, 55, 4.9f, 0, 230);
                            break;
                        case 15:
                            Proc_Jang(2, 76, 33, 4.9f, 0, 230);
                            break;
                        case 16:
                            Proc_Jang(2, 57, 27, 4.9f, 0, 230);
                            break;
                        case 17:
                            Proc_Jang(1, 49, 56, 4.9f, 0, 230);
                            break;
                        case 18:
                            Proc_Jang(7, 120, 50, 4.9f, 0, 230);
                            break;
                        case 19:
                            // Negative Y speed: this projectile climbs 2.1 px per frame, and
                            // Proc_Jang passes zero gravity, so its path stays straight.
                            Proc_Jang(2, 95, 25, 4.9f, -2.1f, 230);
                            break;
                        case 20:
                            Proc_Jang(2, 86, 18, 4.9f, -2.1f, 230);
                            break;
                        case 21:
                            Proc_Jang(1, 64, 34, 4.9f, 0, 230);
                            break;
                        case 22:
                            // igy 0 starts the projectile at the landing line itself. ProcJang
                            // keeps it alive because only a Y above 300 ends a projectile.
                            Proc_Jang(2, 52, 0, 4.9f, 0, 230);
                            break;
                        case 24:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            // Character 24 picks projectile animation 0 or 1 with equal chance at
                            // launch.
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                int iani = 0;
                                if (ArixAPI.Get().GetProbabilty(0.5))
                                    iani = 1;

                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 83, m_fY - 38, 4.9f, 0, 230, GetDir(), iani, 0);
                                else
                                    SetJang(0, m_fX - 83, m_fY - 38, 4.9f, 0, 230, GetDir(), iani, 0);
                            }
                            break;
                        case 25:
                            Proc_Jang(2, 78, 41, 4.9f, 0, 230);
                            break;
                        case 26:
                            Proc_Jang(2, 41, 16, 4.9f, 0, 230);
                            break;
                        case 27:
                            Proc_Jang(2, 50, 0, 4.9f, 0, 230);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                Proc_Jang(2, 60, 50, 4.9f, 0, 230);
                            }
                            break;
                        // Character 29 throws slot 0 at frame 1 and slot 1 at frame 3, from
                        // slightly different heights.
                        case 29:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 75, m_fY - 40, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 75, m_fY - 40, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 3 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(1, m_fX + 69, m_fY - 28, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(1, m_fX - 69, m_fY - 28, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 30:
                            Proc_Jang(1, 75, 38, 4.9f, 0, 230);
                            break;
                        case 31:
                            Proc_Jang(1, 48, 0, 4.9f, 0, 230);
                            break;
                        case 32:
                            Proc_Jang(3, 84, 30, 4.9f, 0, 230);
                            break;
                        case 33:
                            Proc_Jang(2, 52, 0, 4.9f, 0, 230);
                            break;
                        case 34:
                            Proc_Jang(4, 52, 0, 4.9f, 0, 230);
                            break;
                        case 35:
                            // Character 35's projectile has zero speed and a life of 25, so it
                            // stays 195 px ahead of the launch point for 26 frames.
                            Proc_Jang(3, 195, 51, 0, 0, 25);
                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                Proc_Jang(3, 68, 63, 4.9f, 0, 230);
                            } else {
                                Proc_Jang(1, 65, 55, 4.9f, 0, 230);
                            }
                            break;
                        case 37:
                            Proc_Jang(3, 68, 63, 4.9f, 0, 230);
                            break;
                        case 38:
                            Proc_Jang(2, 108, 45, 4.9f, 0, 230);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }
                    break;
                // Skill 2 steps the arc that SetAttack set up, starting at the given frame with
                // the given forward speed; the landing ends the attack.
                case 10://특수 공격3
                case 11://특수 공격4
                    switch (m_cCharacterType) {
                        // Character 0 lunges 15 px at frame 2, before its arc starts at frame 4.
                        case 0:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                ProcAddX(15f);
                            }
                            ProcJumpChuri(4, 4f);
                            break;
                        case 1:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3.5f);
                            break;
                        case 2:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            // Character 2 moves 5.5 px per frame when this run is the last step of
                            // a special chain, and 3.5 px otherwise.
                            if (m_iSpecialCount == 1)
                                ProcJumpChuri(4, 5.5f);
                            else
                                ProcJumpChuri(4, 3.5f);
                            break;
                        case 3:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 1.5f);
                            break;
                        case 4:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3.5f);
                            break;
                        case 5:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 6:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3.5f);
                            break;
                        case 7:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            // Character 7 uses the capped fall: it moves forward from frame 0 and
                            // starts the arc at frame 4.
                            ProcJumpChuri4(4, 0, 3.5f);
                            break;
                        case 8:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 0);
                            break;
                        case 9:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 4f);
                            break;
                        case 10:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 11:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4f);
                            break;
                        case 12:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 13:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 4f);
                            break;
                        case 14:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 15:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 16:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 17:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 19:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 20:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 21:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            // Character 21 throws from slot 1, rising 5.1 px per frame, with a
                            // life of 80 frames.
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(1, m_fX + 40, m_fY - 85, 2.9f, -5.1f, 80, GetDir(), 1, 0);
                                else
                                    SetJang(1, m_fX - 40, m_fY - 85, 2.9f, -5.1f, 80, GetDir(), 1, 0);
                            }
                            break;
                        case 22:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 4f);
                            break;
                        case 24:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3f);
                            break;
                        case 25:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3f);
                            break;
                        case 27:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 3f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);

                                // In its normal form, character 28 falls faster: once descending,
                                // it adds 1.5 px forward and 8.3 px down each frame on top of
                                // ProcJumpChuri's own step.
                                if (m_fJump < 0) {
                                    ProcAddX(1.5f);

                                    m_fY += 8.3f;
                                }
                                ProcJumpChuri(3, 5.0f);
                            }
                            break;
                        case 29:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 4f);
                            break;
                        case 30:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(1, 4f);
                            break;
                        case 32:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4f);
                            break;
                        case 33:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 1.5f);
                            break;
                        // Character 35 drops the dash from SetAttack after frame 0, so only the
                        // first frame slides.
                        case 35:
                            //중심점 강제 이동
                            if (_PlayerAni.GetNow_Motion() > 0) {
                                m_fDashSpeed = 0;
                            }
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 2.5f);
                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(1, 4f);
                            }
                            break;
                        case 38:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4f);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }
                    break;
                // Skill 3 is stepped as an arc for most characters; the rest end with the
                // animation or throw at a fixed frame.
                case 12://무적 스킬1
                case 13://무적 스킬2
                    switch (m_cCharacterType) {
                        case 5:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 0);
                            break;
                        case 10:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 0);
                            break;
                        case 15:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            // Characters 15 and 16 throw at frame 7 with projectile animation 1;
                            // character 16's shot also rises 0.8 px per frame.
                            if (_PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 73, m_fY - 31, 4.9f, 0, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 73, m_fY - 31, 4.9f, 0, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 16:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            if (_PlayerAni.GetNow_Motion() == 7 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 52, m_fY - 34, 4.9f, -0.8f, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 52, m_fY - 34, 4.9f, -0.8f, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 22:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3f);
                            break;
                        case 27:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(7, 3.5f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(1, 0f);
                            }
                            break;
                        // Character 31 runs two hops. The first uses ProcJumpChuri3, which does
                        // not end the attack. On that landing the phase becomes 1, a 7.0 hop
                        // starts, and the collision frames are restored so the second hop can hit
                        // again. The second hop ends through ProcJumpChuri.
                        case 31:
                            _PlayerAni._Ani(m_iAniNumber);

                            if (m_iAttackCount == 0) {
                                if (ProcJumpChuri3(0, 4.0f)) {
                                    m_iAttackCount = 1;
                                    m_fJump = 7;
                                    m_fGravity = 0.5f;
                                    _PlayerCol.Restore();
                                }
                            } else if (m_iAttackCount == 1)
                                ProcJumpChuri(0, 4.0f);
                            break;
                        case 33:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 3f);
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(4, 3f);
                            break;

                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            // Character 35 stays on the line while its animation plays.
                            ProcJumpChuri8(0, 0.0f);
                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                //중심점 강제 이동
                                _PlayerAni._end_motion(m_iAniNumber);
                                ProcJumpChuri(3, 4.5f);
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            }
                            break;
                        case 37:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 7.5f);
                            break;
                        // Character 38 rises 1 px per frame until frame 8, then falls under the
                        // gravity set by SetAttack while moving 3.5 px forward per frame.
                        case 38:
                            if (_PlayerAni.GetNow_Motion() < 8)
                                AddY(-1.0f);

                            ProcJumpChuri(8, 3.5f);
                            _PlayerAni._end_motion(m_iAniNumber);
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }
                    break;
                // Skill 4 handling; characters without a case end with the animation.
                case 14://슈퍼앰 스킬1
                case 15://슈퍼앰 스킬2
                    switch (m_cCharacterType) {
                        case 2:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 0f);
                            // Character 2 throws at frame 2 from 77 px ahead and 18 px up, with
                            // the projectile moving down 3.5 px per frame.
                            if (_PlayerAni.GetNow_Motion() == 2 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 77, m_fY - 18, 4.5f, 3.5f, 230, GetDir(), 1, 0);
                                else
                                    SetJang(0, m_fX - 77, m_fY - 18, 4.5f, 3.5f, 230, GetDir(), 1, 0);
                            }
                            break;
                        case 3:
                        case 4:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(0, 4.5f);

                            break;
                        case 15:
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(3, 4.5f);
                            break;
                        case 16:
                            _PlayerAni._end_motion(m_iAniNumber);
                            // Negative speed: character 16 drifts 2.5 px backward per frame during
                            // its arc.
                            ProcJumpChuri(0, -2.5f);
                            break;
                        // Character 29 moves 4 px backward every frame and throws at frame 1 from
                        // 7 px below its Y, with the projectile heading downward.
                        case 29:
                            //중심점 강제 이동
                            if (GetDir() == _Dir_Right)
                                AddX(-4f);
                            else
                                AddX(4f);
                            ProcJumpChuri(0, 0f);
                            _PlayerAni._end_motion(m_iAniNumber);
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 62, m_fY + 7, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 62, m_fY + 7, 5.5f, 4.0f, 230, GetDir(), 0, 0);
                            }
                            break;
                        case 34:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri(2, 3.5f);
                            break;
                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            // Character 35 starts a 10.0 dash at frame 5; on other frames it only
                            // waits for the animation to end.
                            if (_PlayerAni.GetNow_Motion() == 5 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(10f, 0.5f);

                            break;
                        case 36:
                            if (m_bChangeFlag) {
                                // A 21.0 dash decaying by 0.7 covers about 325 px over 30 frames.
                                if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0)
                                    SetDashSpeed(21f, 0.7f);

                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            }
                            break;
                        case 37:
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(21f, 0.7f);

                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                        case 38:
                            // Character 38 moves 8 px forward on each tick where Ani_cnt is 0.
                            if (_PlayerAni.Ani_cnt == 0)
                                ProcAddX(8f);

                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                        default:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            break;
                    }
                    break;
                // Skill 5 handling, shared by the follow-up steps of several special chains.
                case 16://슈퍼앰 스킬3
                case 17://슈퍼앰 스킬4
                    switch (m_cCharacterType) {
                        case 5:
                            // Character 5 steps the hop that SetAttack picked for the current
                            // count, moving 4.5 px forward only on the first step. Its attack ends
                            // through ProcJumpChuri's landing, whose ClearFlag lowers the count
                            // for the next step.
                            if (m_iSpecialCount == 4) {
                                //중심점 강제 이동
                                _PlayerAni._Ani(m_iAniNumber);
                                ProcJumpChuri(0, 4.5f);
                            }

                            if (m_iSpecialCount == 3 || m_iSpecialCount == 2 || m_iSpecialCount == 1) {
                                //중심점 강제 이동
                                _PlayerAni._Ani(m_iAniNumber);
                                ProcJumpChuri(0, 0);
                            }
                            break;
                        case 14:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }
                            // Character 14 throws twice: slot 0 at frame 1 from 96 px ahead and 55
                            // px up, and slot 1 at frame 4 at body height, faster at 6.9 but
                            // living only 30 frames.
                            if (_PlayerAni.GetNow_Motion() == 1 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(0, m_fX + 96, m_fY - 55, 4.9f, 0, 230, GetDir(), 0, 0);
                                else
                                    SetJang(0, m_fX - 96, m_fY - 55, 4.9f, 0, 230, GetDir(), 0, 0);
                            }
                            if (_PlayerAni.GetNow_Motion() == 4 && _PlayerAni.Ani_cnt == 0) {
                                if (GetDir() == _Dir_Right)
                                    SetJang(1, m_fX + 70, m_fY, 6.9f, 0, 30, GetDir(), 1, 0);
                                else
                                    SetJang(1, m_fX - 70, m_fY, 6.9f, 0, 30, GetDir(), 1, 0);
                            }
                            break;
                        case 23:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            // Character 23 steps the 6.0 hop from SetAttack without letting it end
                            // the attack, leaves the end to the animation, and moves 4 px forward
                            // on frames 0 to 2.
                            ProcJumpChuri3(0, 0.0f);

                            if (_PlayerAni.GetNow_Motion() >= 0 && _PlayerAni.GetNow_Motion() <= 2) {
                                ProcAddX(4f);
                            }
                            break;
                        case 25:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            if (_PlayerAni.GetNow_Motion() >= 8)
                                ProcAddX(4.5f);
                            break;
                        case 28:
                            if (m_bChangeFlag) {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                            } else {
                                if (_PlayerAni._end_motion(m_iAniNumber)) {
                                    ClearFlag();
                                    m_iAniNumber = _ANI_STAND;
                                }
                                ProcJumpChuri3(1, 0.0f);
                            }
                            break;

                        case 32:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            ProcJumpChuri3(0, 2.0f);
                            break;

                        case 33:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            // Character 33 moves 4.5 px per frame through frame 3, then starts an
                            // 8.0 dash decaying by 0.3 at frame 8.
                            if (_PlayerAni.GetNow_Motion() <= 3)
                                ProcAddX(4.5f);

                            if (_PlayerAni.GetNow_Motion() == 8 && _PlayerAni.Ani_cnt == 0)
                                SetDashSpeed(8f, 0.3f);

                            break;
                        case 35:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            if (_PlayerAni.GetNow_Motion() == 4 || _PlayerAni.GetNow_Motion() == 5)
                                ProcAddX(12.5f);
                            break;
                        case 38:
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                            }

                            if (_PlayerAni.GetNow_Motion() == 8)
                                ProcAddX(10f);
                            break;
                        case 20:
                            _PlayerAni._end_motion(m_iAniNumber);

                            // Character 20's arc starts only at frame 11, and the fighter moves 10
                            // px per frame on frames 5 to 8.
                            ProcJumpChuri(11, 0.0f);

                            if (_PlayerAni.GetNow_Motion() >= 5 &&
                                    _PlayerAni.GetNow_Motion() <= 8)
                                ProcAddX(10f);
                            break;
                        case 19:
                            _PlayerAni._end_motion(m_iAniNumber);
                            // Character 19 is airborne only on frames 0 to 3 (5 px forward), 10 (3
                            // px) and 11 (2 px). On any frame at most one of these calls steps.
                            ProcJumpChuri6(0, 5.0f);
                            ProcJumpChuri6(1, 5.0f);
                            ProcJumpChuri6(2, 5.0f);
                            ProcJumpChuri6(3, 5.0f);

                            ProcJumpChuri6(10, 3.0f);
                            ProcJumpChuri6(11, 2.0f);
                            break;

                        case 18:
                            //중심점 강제 이동
                            _PlayerAni._end_motion(m_iAniNumber);
                            ProcJumpChuri6(0, 5.0f);
                            ProcJumpChuri6(12, 2.0f);
                            break;
                        default:
                            // Character 36 jumps 86 px forward on the tick its animation ends.
                            if (_PlayerAni._end_motion(m_iAniNumber)) {
                                ClearFlag();
                                m_iAniNumber = _ANI_STAND;
                                if (m_cCharacterType == 36) {
                                    ProcAddX(86f);
                                }
                            }
                            break;
                    }
                    break;
                // When the heavy attack's animation ends, the follow-up chain length is set per
                // character.
                case 18://강공격
                    // ClearFlag runs before the count is set, so its decrement acts on the old
                    // value and the new chain starts full: 2 for most characters, 4 for character
                    // 5, 7 for character 32, and 1 for the ones listed.
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        switch (m_cCharacterType) {
                            case 0:
                                m_iSpecialCount = 2;
                                break;
                            case 5:
                                m_iSpecialCount = 4;
                                break;
                            case 32:
                                m_iSpecialCount = 7;
                                break;
                            case 9:
                            case 13:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 25:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                                m_iSpecialCount = 1;
                                break;
                            default:
                                m_iSpecialCount = 2;
                                break;
                        }
                    }
                    break;
            }
        }
    }

    // Starts the special attack matching the character type and the pending special count;
    // returns false when no special is pending.
    boolean ProcSpecial() {
        // Runs the next move of a chain queued by attack 18, chosen by character and by
        // m_iSpecialCount. Returns true whenever a chain is pending, even if no branch matched the
        // count, and the AI then skips its own choice.
        if (m_iSpecialCount > 0) {
            // Each step sets m_iAniNumber before SetAttack, as SetAttack requires, and makes the
            // fighter invincible until the move's ClearFlag.
            if (m_cCharacterType == 0 || m_cCharacterType == 8 || m_cCharacterType == 10 || m_cCharacterType == 11) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL3;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL2;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 1 || m_cCharacterType == 24) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL2;
                    SetAttack(11, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL2;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 2) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL3;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL2;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType == 3) {
                if (m_iSpecialCount == 2) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL3;
                    SetAttack(13, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL2;
                    SetAttack(11, true);
                }
            } else if (m_cCharacterType != 4 && m_cCharacterType != 26) {
                if (m_cCharacterType == 7) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL3;
                        SetAttack(13, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL2;
                        SetAttack(11, true);
                    }
                } else if (m_cCharacterType == 6) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL2;
                        SetAttack(11, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_PUNCH1;
                        SetAttack(2, true);
                    }
                } else if (m_cCharacterType == 12) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL5;
                        SetAttack(17, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL2;
                        SetAttack(11, true);
                    }
                } else if (m_cCharacterType == 14) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL5;
                        SetAttack(17, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL3;
                        SetAttack(13, true);
                    }
                } else if (m_cCharacterType == 27) {
                    if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL3;
                        SetAttack(13, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL3;
                        SetAttack(13, true);
                    }
                } else if (m_cCharacterType == 32) {
                    // Character 32 runs a seven-step chain as the count drops from 7 to 1: two
                    // punches, a kick, a dash kick, then skills 2, 4 and 5.
                    if (m_iSpecialCount == 7 || m_iSpecialCount == 6) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_PUNCH1;
                        SetAttack(0, true);
                    } else if (m_iSpecialCount == 5) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_KICK1;
                        SetAttack(1, true);
                    } else if (m_iSpecialCount == 4) {
                        m_bMujukFlag = true;
                        SetDashSpeed(4.0F, 0.1F);
                        m_iAniNumber = _ANI_DASHKICK;
                        SetAttack(7, true);
                    } else if (m_iSpecialCount == 3) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL2;
                        SetAttack(10, true);
                    } else if (m_iSpecialCount == 2) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL4;
                        SetAttack(14, true);
                    } else if (m_iSpecialCount == 1) {
                        m_bMujukFlag = true;
                        m_iAniNumber = _ANI_SKILL5;
                        SetAttack(16, true);
                    }
                } else if (m_cCharacterType == 5) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL5;
                    SetAttack(16, true);
                } else if (m_iSpecialCount == 1) {
                    m_bMujukFlag = true;
                    m_iAniNumber = _ANI_SKILL5;
                    SetAttack(17, true);
                }
            } else if (m_iSpecialCount == 2) {
                m_bMujukFlag = true;
                m_iAniNumber = _ANI_SKILL4;
                SetAttack(15, true);
            } else if (m_iSpecialCount == 1) {
                m_bMujukFlag = true;
                m_iAniNumber = _ANI_SKILL2;
                SetAttack(11, true);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lowers HP, clamping it at 0, and turns a fatal hit into damage type 1.
     */
    void SubHP(float fpower) {
        m_fHP -= fpower;
        if (m_fHP <= 0.0F) {
            m_fHP = 0.0F;
            m_cDamageType = 1;
        }
    }

    /**
     * Applies a hit: lowers HP, drops every action flag, cancels pending specials, sets the facing
     * to cDir and starts damage state cDamageType. The crash checks call it with the attacker's
     * index; ProcDamage calls it with power 0 and index 0 to move through types 7, 8 and 9.
     */
    void SetDamage(int cDamageType, int cDir, float fPower, boolean bSend, int iIndex) {
        m_fHP -= fPower;
        m_bTagFlag = false;
        m_bStartTag = false;
        m_bAttackFlag = false;
        m_bDownFlag = false;
        m_bDashFlag = false;
        m_bBackDashFlag = false;
        m_bDamageFlag = false;
        m_bGuardFlag = false;
        m_bSkyFlag = false;
        m_fDashSpeed = 0.0F;
        m_bJumpFlag = false;
        m_bMoveFlag = true;
        m_bDamageFlag = true;
        m_cDamageType = cDamageType;
        m_iSpecialCount = 0;
        SetDir(cDir);
        m_iAIRandom = 0;
        User OtherUser;
        // A user-side fighter looks up its attacker in the enemy list, and an enemy-side fighter
        // looks in the user list, by the index the caller passed.
        if (m_cPlayerType == _PLAYERTYPE_USER) {
            OtherUser = UserManager.GetInstance().GetEnemy(iIndex);
        } else {
            OtherUser = UserManager.GetInstance().GetUser(iIndex);
        }

        // Hits from the attacker play its damage sound and a hit effect near this character
        if (OtherUser != null) {
            // Only types 0 to 6, the ones the crash checks send, play sound and show an effect;
            // ProcDamage's internal types 7 to 9 are silent here.
            if (cDamageType == 0 || cDamageType == 1 || cDamageType == 2 || cDamageType == 3 || cDamageType == 4 || cDamageType == 5 || cDamageType == 6) {
                // A victim already at MAX_DAMAGE or above is launched as type 1 whatever the
                // attack strength, for example after a repeated attacker animation left the count
                // at 1003.
                if (m_iDamageCount >= MAX_DAMAGE) {
                    m_cDamageType = 1;
                }

                SoundManager.getInstance().PlaySound(OtherUser.m_szDamage);
                // The hit effect is placed at a random point near the body box.
                int ix = ArixAPI.Get().random(60) + (int)m_fX - 32;
                int iy = ArixAPI.Get().random(100) + (int)m_fY - 100;
                EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ix, iy);
            }
        }

        switch(m_cDamageType) {
            case 0:
                // Type 0 on the ground is a standing flinch. Type 0 in the air becomes a small
                // launch, stepped as type 1.
                if (!(m_fY < GetBadak())) {
                    m_iAniNumber = _ANI_DAMAGE1;
                    break;
                }

                m_cDamageType = 1;
                m_iAniNumber = _ANI_DAMAGE2;
                m_fJump = 6.5F;
                m_fGravity = 0.4F;
                break;
            // Type 1 launch: 5.5 up with gravity 0.4 rises about 41 px over 14 frames while
            // ProcDamage pushes the fighter 3 px per frame.
            case 1:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE2;
                m_fJump = 5.5F;
                m_fGravity = 0.4F;
                break;
            // Type 2 rises higher and slower (8.0 with gravity 0.3) with a gentler 1.5 px drift.
            case 2:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE2;
                m_fJump = 8.0F;
                m_fGravity = 0.3F;
                break;
            // Types 3 and 4 start out moving down (-7 and -2), so they reach the line almost at
            // once.
            case 3:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE3;
                m_fJump = -7.0F;
                m_fGravity = 0.3F;
                break;
            case 4:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE3;
                m_fJump = -2.0F;
                m_fGravity = 0.3F;
                break;
            // Type 5 is the tallest launch: 13.0 with gravity 0.3 rises about 288 px before
            // falling.
            case 5:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE2;
                m_fJump = 13.0F;
                m_fGravity = 0.3F;
                break;
            // Type 6 waits before falling, and its delay counter starts at 0 here.
            case 6:
                m_iDamageDelay = 0;
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE3;
                m_fJump = 0.0F;
                m_fGravity = 0.3F;
                break;
            // Type 7 is the bounce after a landing: 3.0 up with gravity 0.5.
            case 7:
                m_bSkyFlag = true;
                m_iAniNumber = _ANI_DAMAGE3;
                m_fJump = 3.0F;
                m_fGravity = 0.5F;
                break;
            // Types 8 and 9 are lying and standing up. The damage counters reset here so the next
            // exchange counts from zero, and type 9 also empties the skill history.
            case 8:
                m_bSkyFlag = true;
                SetSpeed(0.0F);
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                m_iAniNumber = _ANI_NOOPKI;
                break;
            case 9:
                m_bSkyFlag = true;
                SetSpeed(0.0F);
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                m_iAniNumber = _ANI_STANDUP;
                ClearSkill();
        }

        // The chosen damage animation starts from its first frame.
        _PlayerAni._SetNow2(m_iAniNumber);
        _PlayerAni._Init();
    }

    /**
     * Steps the damage state once per frame. Flying types 1 to 6 land into type 7, type 7 lands
     * into type 8, the end of type 8's animation leads to type 9 or to death at zero HP, and the
     * end of type 9 returns the fighter to neutral.
     */
    void ProcDamage() {
        if (m_bDamageFlag) {
            switch(m_cDamageType) {
                // Type 0 stagger: the fighter is pushed back 3 px per frame until the animation
                // ends. The push runs against the facing SetDamage set, so it follows the
                // attacker's direction.
                case 0:
                    if (GetDir() == _Dir_Right) {
                        AddX(-3.0F);
                    } else {
                        AddX(3.0F);
                    }

                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iAniNumber = _ANI_STAND;
                    }
                    break;
                // Types 1 to 3 fly with the speeds SetDamage gave them; type 2 drifts 1.5 px per
                // frame, the others 3 px.
                case 1:
                case 2:
                case 3:
                    if (m_cDamageType == 2) {
                        if (GetDir() == _Dir_Right) {
                            AddX(-1.5F);
                        } else {
                            AddX(1.5F);
                        }
                    } else if (GetDir() == _Dir_Right) {
                        AddX(-3.0F);
                    } else {
                        AddX(3.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    // Falling below the floor: land and bounce
                    if (m_fY > GetBadak() && m_fJump < 0.0F) {
                        // SetDamage(7) runs before the Y snap. It sets the bounce speed, which the
                        // snap does not touch.
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                // Type 4 flies back 10 px per frame.
                case 4:
                    if (GetDir() == _Dir_Right) {
                        AddX(-10.0F);
                    } else {
                        AddX(10.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > GetBadak() && m_fJump < 0.0F) {
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                // Type 5 flies back 7 px per frame.
                case 5:
                    if (GetDir() == _Dir_Right) {
                        AddX(-7.0F);
                    } else {
                        AddX(7.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > GetBadak() && m_fJump < 0.0F) {
                        SetDamage(7, GetDir(), 0.0F, false, 0);
                        m_fY = GetBadak();
                        PlayWave("koong");
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                case 6:
                    if (GetDir() == _Dir_Right) {
                        AddX(-10.0F);
                    } else {
                        AddX(10.0F);
                    }

                    // The counter is compared before it increments, so type 6 only slides for 7
                    // frames and starts to fall on the 8th.
                    if (m_iDamageDelay++ > 6) {
                        m_fY -= m_fJump;
                        m_fJump -= m_fGravity;
                        if (m_fY > GetBadak() && m_fJump < 0.0F) {
                            SetDamage(7, GetDir(), 0.0F, false, 0);
                            m_fY = GetBadak();
                            PlayWave("koong");
                        }
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                // Type 7 drifts 2 px per frame during the bounce and lands into type 8 without a
                // sound.
                case 7:
                    if (GetDir() == _Dir_Right) {
                        AddX(-2.0F);
                    } else {
                        AddX(2.0F);
                    }

                    m_fY -= m_fJump;
                    m_fJump -= m_fGravity;
                    if (m_fY > GetBadak() && m_fJump < 0.0F) {
                        SetDamage(8, GetDir(), 0.0F, false, 0);
                        m_fY = GetBadak();
                    }

                    _PlayerAni._end_motion(m_iAniNumber);
                    break;
                // With HP left the fighter moves on to standing up; at zero HP m_bLife turns false
                // and ProcUser stops updating it.
                case 8:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        m_iDamageCount = 0;
                        m_iMyDamageCount = 0;
                        if (m_fHP > 0.0F) {
                            SetDamage(9, GetDir(), 0.0F, false, 0);
                        } else {
                            m_bLife = false;
                        }
                    }
                    break;
                // Type 9 ends when the standing-up animation finishes.
                case 9:
                    if (_PlayerAni._end_motion(m_iAniNumber)) {
                        ClearFlag();
                        m_iDamageCount = 0;
                        m_iMyDamageCount = 0;
                        m_iAniNumber = _ANI_STAND;
                    }
            }
        }

    }

    void SetGuard() {
    }

    void ProcGuard() {
        if (m_bGuardFlag) {
            if (m_bTagFlag) {
            }
        }

    }

    /**
     * Chooses the next action for an AI-driven user-side fighter. The action switch at the end
     * starts attacks directly, while walks, dashes, jumps and guards are carried out by
     * AIMoveUser.
     */
    void AIProcUser(int ipnum, int ienum) {
        User pOther = null;
        int m_iIndex = this.m_iIndex;

        pOther = UserManager.GetInstance().GetOtherEnemy(1);

        // 난이도별 확률 범위 (최소 17)
        int idifficult = AEConst.m_iMoveRnd[m_iLevel];
        // The range is floored at 17. The first random pick can be any value in it, and values
        // with no case in the final switch leave the fighter idle.
        if (idifficult < 17) idifficult = 17;

        m_iAIRandom = ArixAPI.Get().random(idifficult);
        m_iDistance = -1000;
        // Keeps the fighter at least 120 px from the left edge and at least 50 px left of the
        // opponent, then checks enemy hits on it before measuring the distance.
        if (pOther != null) {
            if (m_fX < 120) m_fX = 120;
            if (m_fX > (pOther.m_fX - 50)) m_fX = (pOther.m_fX - 50);

            CheckEnemyAttack();
            m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
        } else {
            // With no opponent it walks forward 70% of the time and dashes otherwise. Near the
            // right edge it picks again at random, with a random distance below 300, so the
            // distance bands below apply.
            if (m_iDistance == -1000) {
                m_iAIRandom = 0;
                if (ArixAPI.Get().GetProbabilty(0.7f)) {
                    m_iAIRandom = 2;
                } else {
                    m_iAIRandom = 3;
                }
            }
            if (m_fX >= ((Map.Get().MAX_X - 125))) {
                m_iAIRandom = ArixAPI.Get().random(idifficult);
                m_iDistance = ArixAPI.Get().random(300);
            }
        }

        // Base attacks are tested on every tick, even when the fighter is busy.
        CheckBase();

        // A busy or airborne fighter makes no new choice, while its ongoing move keeps running in
        // AIMoveUser.
        if (m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag)
            return;

        if (m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag || m_bDashFlag || m_bRollFlag) return;

        if (m_fY < GetBadak()) return;

        // From here the fighter is reset to standing with no attack, so any choice below starts
        // from a clean state.
        m_iAIMove = 0;
        m_iAniNumber = _ANI_STAND;
        m_cAttackType = -1;

        // A pending special chain always goes first.
        if (ProcSpecial() == true) return;

        // 거리에 의한 행동 결정만 하자.
        if (m_iDistance != -1000) {
            // 일반 거리 공격
            if (m_iDistance > 150 && m_iDistance < 240) {
                // Between 150 and 240, a tick where random(idifficult) returns 1 may switch to
                // walking or dashing (action 2 or 3). Distances of exactly 150 or 240 match no
                // band and fall to the last branch, which walks or dashes.
                if (ArixAPI.Get().random(idifficult) == 1) {
                    if (GetDir() == _Dir_Right) {
                        if (ArixAPI.Get().GetProbabilty(0.7)) {
                            m_iAIRandom = ArixAPI.Get().random(2) + 2;
                        } else {
                            m_iAIRandom = 2;            // 전진
                        }
                    } else {
                        if (ArixAPI.Get().GetProbabilty(0.7)) {
                            int[] ii = {2, 3};
                            m_iAIRandom = ii[ArixAPI.Get().random(ii.length)];
                        } else {
                            m_iAIRandom = 2;            // 전진
                        }
                    }
                }
            } else if (m_iDistance > 240) {
                // Beyond 240 it mostly dashes, and throws a projectile (action 9) only if the
                // character has one and both slots are free.
                if (ArixAPI.Get().random(idifficult) == 1) {
                    if (ArixAPI.Get().GetProbabilty(0.7)) {
                        if (ArixAPI.Get().GetProbabilty(0.5)) {
                            m_iAIRandom = 3;
                        } else {
                            if (szjangani[m_cCharacterType].equals(""))
                                m_iAIRandom = 3;
                            else {
                                if (m_bJangLife[0] || m_bJangLife[1]) {
                                    m_iAIRandom = 3;
                                } else {
                                    m_iAIRandom = 9;    // 장풍
                                }
                            }
                        }
                    } else {
                        m_iAIRandom = 3;
                    }

                }
            } else if (m_iDistance >= 0 && m_iDistance < 150) {
                // Under 150, against an airborne opponent, it may answer with skill 2 (action 10)
                // or a backdash (action 14).
                if (pOther != null) {
                    if (pOther.m_bSkyFlag) {
                        if (ArixAPI.Get().random(idifficult) == 1) {
                            int ii = ArixAPI.Get().random(2);
                            if (ii == 0) m_iAIRandom = 10;
                            if (ii == 1) m_iAIRandom = 14;
                        }
                    }
                }
                // A running combo script overrides the pick. Script 0 goes projectile, dash, then
                // skill 2 at counts 3, 2 and 1; scripts 1 to 3 take two steps and end with skill 2
                // at count 2.
                if (m_iComboCount > 0) {
                    switch (m_iComboType) {
                        case 0: {
                            switch (m_iComboCount) {
                                case 1: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 2: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 9;
                                }
                                break;
                            }
                        }
                        break;
                        case 1: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 11;
                                }
                                break;
                            }
                        }
                        break;
                        case 2: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                            }
                        }
                        break;
                        case 3: {
                            switch (m_iComboCount) {
                                case 2: {
                                    m_iComboCount = 0;
                                    m_iAIRandom = 10;
                                }
                                break;
                                case 3: {
                                    m_iComboCount--;
                                    m_iAIRandom = 3;
                                }
                                break;
                            }
                        }
                        break;
                    }
                } else {
                    // New scripts start rarely: random(idifficult) must return 1 and random(50)
                    // must return 5 on the same tick.
                    if (ArixAPI.Get().random(idifficult) == 1) {
                        if (ArixAPI.Get().random(50) == 5) {
                            m_iComboType = ArixAPI.Get().random(4);         // 콤보 기초값
                            m_iComboCount = 3;
                        }
                    }
                }
            } else {
                if (ArixAPI.Get().GetProbabilty(0.7f)) {
                    m_iAIRandom = 2;
                } else {
                    m_iAIRandom = 3;
                }
            }
        }

        // While the game is over the fighter stays idle with its flags cleared.
        if (0 < Game.Get().m_iGameOver) {
            m_iAIRandom = 0;
            ClearFlag();
        }

        switch (m_iAIRandom) {

            // Actions 1 and 2 both walk toward larger X (m_iAIMove 2), the opponent's side, for
            // random(40) + 30 ticks.
            case 1: {
                {
                    m_bMoveFlag = true;
                    m_iAICount = ArixAPI.Get().random(40) + 30;
                    m_iAIMove = 2;

                    if (GetDir() == _Dir_Right) {
                        m_iAniNumber = _ANI_WALK;
                    } else {
                        m_iAniNumber = _ANI_WALK;
                    }
                }
            }
            break;
            case 2: {
                {
                    m_bMoveFlag = true;
                    m_iAICount = ArixAPI.Get().random(40) + 30;
                    m_iAIMove = 2;

                    if (GetDir() == _Dir_Right) {
                        m_iAniNumber = _ANI_WALK;
                    } else {
                        m_iAniNumber = _ANI_WALK;
                    }
                }
            }
            break;
            case 3: {
                // The dash needs level 1. It uses move 4 when GetDir() == _Dir_Right and move 3 otherwise.
                if (m_iLevel >= 1) {
                    {
                        m_cAttackType = -1;
                        m_bMoveFlag = true;
                        m_bDashFlag = true;
                        m_bJumpFlag = false;
                        m_fJump = 0;
                        m_fGravity = 0;
                        // The dash lasts random(40) + 100 ticks of AIMoveUser unless a dash attack
                        // interrupts it; ProcDash does the moving.
                        m_iAICount = ArixAPI.Get().random(40) + 100;
                        if (GetDir() == _Dir_Right) {
                            m_iAIMove = 4;
                        } else {
                            m_iAIMove = 3;
                        }
                        m_iAniNumber = _ANI_DASH;
                    }
                }
            }
            break;
            case 4: {
                // The melee actions 4 to 7 fire only within 150 px.
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = _ANI_PUNCH1;
                    SetAttack(0, false);
                }
            }
            break;
            case 5: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = _ANI_KICK1;
                    SetAttack(1, false);
                }
            }
            break;
            case 6: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = _ANI_PUNCH1;
                    SetAttack(2, false);
                }
            }
            break;
            case 7: {
                if (m_iDistance >= 0 && m_iDistance < 150) {
                    m_iAniNumber = _ANI_KICK1;
                    SetAttack(3, false);
                }
            }
            break;
            case 8: {
                // Action 8 jumps from the ground with a random drift: 0 straight, 1 toward larger
                // X, 2 toward smaller X. m_iAIMove 5 blocks a second start and lets AIMoveUser add
                // a jump attack.
                if (m_fY >= GetBadak()) {
                    if (m_iAIMove != 5) {
                        ClearFlag();
                        m_iAICount = 100;
                        m_iAniNumber = _ANI_JUMP;
                        m_bJumpFlag = true;
                        m_bMoveFlag = true;

                        int iRandom = ArixAPI.Get().random(3);
                        GetJumpPower();
                        if (iRandom == 1)
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
                        else if (iRandom == 2)
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
                        else
                            SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);

                        m_iAIMove = 5;

                        _PlayerAni._Init();
                    }
                }
            }
            break;
            case 9: {
                // Action 9 needs level 2. Characters without a projectile use skill 1 as a melee
                // move within 200 px; the others throw only between 150 and 1000 px with both
                // slots free.
                if (m_iLevel >= 2) {
                    if (szjangani[m_cCharacterType].equals("")) {
                        if (m_iDistance >= 0 && m_iDistance < 200) {
                            m_iAniNumber = _ANI_SKILL1;
                            SetAttack(9, false);
                        }
                    } else {

                        if (m_iDistance >= 150 && m_iDistance < 1000
                                && !m_bJangLife[0] && !m_bJangLife[1]) {
                            m_iAniNumber = _ANI_SKILL1;
                            SetAttack(9, false);
                        }
                    }
                }
            }
            break;
            case 10: {
                if (m_iLevel >= 3) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        m_bSkyFlag = true;
                        m_iAniNumber = _ANI_SKILL2;
                        SetAttack(11, false);
                    }
                }
            }
            break;
            case 11: {
                if (m_iLevel >= 4) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        m_bSkyFlag = true;
                        m_iAniNumber = _ANI_SKILL3;
                        SetAttack(12, false);
                    }
                }
            }
            break;
            case 12: {
                if (m_iLevel >= 5) {
                    if (m_iDistance >= 0 && m_iDistance < 250) {
                        // At level 5 these seven characters use skill 4, while the rest pick skill
                        // 2 or skill 3 at random.
                        if (m_cCharacterType == 2 || m_cCharacterType == 3
                                || m_cCharacterType == 4 || m_cCharacterType == 12
                                || m_cCharacterType == 15 || m_cCharacterType == 20
                                || m_cCharacterType == 22) {
                            m_bSkyFlag = true;
                            if (ArixAPI.Get().random(2) == 1) {
                                m_iAniNumber = _ANI_SKILL4;
                                SetAttack(14, false);
                            } else {
                                m_iAniNumber = _ANI_SKILL4;
                                SetAttack(14, false);
                            }
                        } else {
                            int irandom = ArixAPI.Get().random(2);
                            if (irandom == 0) {
                                m_bSkyFlag = true;
                                m_iAniNumber = _ANI_SKILL2;
                                SetAttack(11, false);
                            } else {
                                m_bSkyFlag = true;
                                m_iAniNumber = _ANI_SKILL3;
                                SetAttack(12, false);
                            }
                        }
                    }
                }
            }
            break;
            case 13: {
                if (m_iLevel >= 6) {
                    // Action 13 guards on the ground at level 6 for random(40) + 100 ticks, or
                    // until AIMoveUser sees the opponent idle.
                    if (m_fY >= GetBadak()) {
                        m_bMoveFlag = true;
                        m_bGuardFlag = true;
                        m_iAICount = ArixAPI.Get().random(40) + 100;
                        m_iAIMove = 7;
                        m_iAniNumber = _ANI_GUARD;

                        _PlayerAni._Init();
                    }
                }
            }
            break;
            case 14: {
                // Action 14 backdashes at level 1; ProcBackDash moves the fighter and ends the
                // backdash on landing.
                if (m_iLevel >= 1) {
                    m_bMoveFlag = true;
                    m_bBackDashFlag = true;
                    m_iAniNumber = _ANI_BACKDASH;
                    SetBackDash();

                    _PlayerAni._Init();
                }
            }
            break;

        }
    }

    /**
     * Carries out the move AIProcUser chose. Staggered, attacking, backdashing, airborne and
     * rolling fighters are skipped, and m_iAICount only counts down on ticks that get past these
     * checks.
     */
    void AIMoveUser(int ipnum, int ienum) {
        User pOther = null;

        if (m_bMoveFlag == false) return;
        if (m_bDamageFlag) return;
        if (m_bAttackFlag) return;
        if (m_bBackDashFlag) return;
        if (m_bSkyFlag) return;     // ai에선 일단 하지말어
        if (m_bRollFlag) return;       // 회피중이면 모든 키취급을 하지마.

        int m_iIndex = this.m_iIndex;
        pOther = UserManager.GetInstance().GetOtherEnemy(0);

        if (pOther != null)
            m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);

        switch (m_iAIMove) {
            case 0: {
                m_iAniNumber = _ANI_STAND;
            }
            break;
            case 1: {
                // Walk back toward smaller X. If the opponent is attacking, has a projectile out
                // or shows a jump attack, a level 6 fighter that is still walking switches to a
                // guard; otherwise it attacks inside 60 px.
                if (pOther != null) {
                    if (pOther.m_bAttackFlag != false || pOther.m_bJangLife[0] || pOther.m_bJangLife[1] || pOther.m_iAniNumber == _ANI_JUMPPUNCH || pOther.m_iAniNumber == _ANI_JUMPKICK) {
                        // 기를 피하고 있는데....
                        if (m_iAniNumber == _ANI_WALK) {
                            // 막기한다.
                            if (m_iLevel >= 6) {
                                m_bMoveFlag = true;
                                m_bGuardFlag = true;
                                m_iAICount = ArixAPI.Get().random(40) + 100;
                                m_iAIMove = 7;
                                m_iAniNumber = _ANI_GUARD;
                            }
                        }
                    } else {
                        if (m_iDistance < 60) {
                            // 근접공격
                            if (ArixAPI.Get().random(2) == 1) {
                                m_iAniNumber = _ANI_PUNCH1;
                                SetAttack(0, false);
                            } else {
                                m_iAniNumber = _ANI_KICK1;
                                SetAttack(1, false);
                            }
                        }
                    }
                }

                // The step still runs on the tick the guard or attack started.
                AddX(-GetWalkSpeed());
            }
            break;
            case 2: {
                if (pOther != null) {
                    if (pOther.m_bAttackFlag != false || pOther.m_bJangLife[0] || pOther.m_bJangLife[1] || pOther.m_iAniNumber == _ANI_JUMPPUNCH || pOther.m_iAniNumber == _ANI_JUMPKICK) {
                        // 기를 피하고 있는데....
                        if (m_iAniNumber == _ANI_WALK) {
                            // 막기한다.
                            if (m_iLevel >= 6) {
                                m_bMoveFlag = true;
                                m_bGuardFlag = true;
                                m_iAICount = ArixAPI.Get().random(40) + 100;
                                m_iAIMove = 7;
                                m_iAniNumber = _ANI_GUARD;
                            }
                        }
                    } else {
                        // While walking forward, it attacks with a random punch or kick inside 100
                        // px.
                        if (m_iDistance < 100) {
                            // 근접공격
                            if (ArixAPI.Get().random(2) == 1) {
                                m_iAniNumber = _ANI_PUNCH1;
                                SetAttack(0, false);
                            } else {
                                m_iAniNumber = _ANI_KICK1;
                                SetAttack(1, false);
                            }
                        }
                    }
                }

                AddX(GetWalkSpeed());
            }
            break;
            // Dash moves cancel any jump speed and fire a dash punch or kick within 100 px, with
            // GetDashPower setting the slide first. Move 4 also requires a nonzero distance.
            case 3: {
                m_bJumpFlag = false;
                m_fJump = 0;
                m_fGravity = 0;
                if (m_iDistance < 100) {
                    // 근접공격
                    if (ArixAPI.Get().random(2) == 1) {
                        m_iAniNumber = _ANI_DASHPUNCH;
                        GetDashPower(0);
                        SetAttack(6, false);
                    } else {
                        GetDashPower(1);
                        m_iAniNumber = _ANI_DASHKICK;
                        SetAttack(7, false);
                    }

                }
            }
            break;
            case 4: {
                m_bJumpFlag = false;
                m_fJump = 0;
                m_fGravity = 0;
                if (m_iDistance > 0 && m_iDistance < 100) {
                    // 근접공격
                    if (ArixAPI.Get().random(2) == 1) {
                        m_iAniNumber = _ANI_DASHPUNCH;
                        GetDashPower(0);
                        SetAttack(6, false);
                    } else {
                        GetDashPower(1);
                        m_iAniNumber = _ANI_DASHKICK;
                        SetAttack(7, false);
                    }
                }
            }
            break;
            case 5: {
                // Jump attack when airborne and within 100 px. m_bAttackFlag is set directly with
                // attack type -1, so ProcAttack leaves it alone and the landing in ProcJump clears
                // it; on the next tick this method returns early because the flag is set.
                if (m_iDistance < 100 && m_fY < GetBadak()) {
                    m_bAttackFlag = true;
                    if (ArixAPI.Get().random(2) == 1) {
                        m_iAniNumber = _ANI_JUMPPUNCH;
                        if (m_cCharacterType == 0) {
                            SoundManager.getInstance().PlaySound("baram");
                            SetDamageSound(0);
                        } else {
                            SoundManager.getInstance().PlaySound("baram");
                            SetDamageSound(0);
                        }
                        m_cAttackType = -1;
                        _PlayerAni._SetNow2(m_iAniNumber);
                        _PlayerAni._Init();
                    } else {
                        m_iAniNumber = _ANI_JUMPKICK;
                        SoundManager.getInstance().PlaySound("baram");
                        SetDamageSound(0);
                        _PlayerAni._SetNow2(m_iAniNumber);
                        _PlayerAni._Init();
                        m_cAttackType = -1;
                    }
                }
            }
            break;
            case 7: {
                // The guard ends only once the opponent's attack flag, both its m_bJangLife slots
                // and its animations 17 and 18 are all clear, or there is no opponent. Until then,
                // m_iAICount running out still clears it.
                if (pOther == null || !(pOther.m_bAttackFlag != false || pOther.m_bJangLife[0] || pOther.m_bJangLife[1] || pOther.m_iAniNumber == _ANI_JUMPPUNCH || pOther.m_iAniNumber == _ANI_JUMPKICK)) {
                    m_bMoveFlag = false;
                    m_bGuardFlag = false;
                }
            }
            break;
        }

        // Post-decrement: with a count of 30, the move ends on the 32nd counted tick, when the
        // value read is -1.
        if (m_iAICount-- < 0) {
            ClearFlag();
            m_bGuardFlag = false;
            m_bMoveFlag = false;
        }
    }

	/**
	 * Enemy-side counterpart of AIProcUser. The opponent comes from GetOtherUser(0) and the ranges
	 * from AEConst.m_iMoveEnRnd, and forward means toward smaller X.
	 */
	void AIProcEnemy(int ipnum, int ienum) {
		int m_iIndex = this.m_iIndex;
		User pOther = UserManager.GetInstance().GetOtherUser(0);
		int idifficult = AEConst.m_iMoveEnRnd[m_iLevel];
		if (idifficult < 17) {
			idifficult = 17;
		}
		m_iAIRandom = ArixAPI.Get().random(idifficult);
		m_iDistance = -1000;
		if (pOther != null) {
			// keep the enemy to the right of the opponent and inside the map
			if (m_fX < pOther.m_fX + 50) {
				m_fX = pOther.m_fX + 50;
			}
			if (m_fX > Map.Get().MAX_X - 120) {
				m_fX = Map.Get().MAX_X - 120;
			}
			// Tests the user-side fighters' attacks on this enemy before measuring the distance.
			CheckUserAttack();
			m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
		} else {
			// With no opponent it walks forward 70% of the time and dashes otherwise. At X 125 or
			// less it picks again with a random distance below 300.
			if (m_iDistance == -1000) {
				m_iAIRandom = 0;
				if (ArixAPI.Get().GetProbabilty(0.7f)) {
					m_iAIRandom = 1;
				} else {
					m_iAIRandom = 3;
				}
			}

			if (m_fX <= 125) {
				m_iAIRandom = ArixAPI.Get().random(idifficult);
				m_iDistance = ArixAPI.Get().random(300);
			}
		}
		CheckBase();
		// One guard clause covering the same busy and airborne checks that AIProcUser makes in
		// three steps.
		if (m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bGuardFlag
				|| m_bJumpFlag || m_bGuardFlag || m_bBackDashFlag
				|| m_bDashFlag || m_bRollFlag || m_fY < GetBadak()) {
			return;
		}
		m_iAIMove = 0;
		m_iAniNumber = _ANI_STAND;
		m_cAttackType = -1;

		boolean bProc = ProcSpecial();
		if (bProc) {
			return;
		}
		// pick the next action from the distance to the opponent
		if (m_iDistance != -1000) {
			// The enemy's middle band runs from 180 to 240. Exactly 180 or 240 match no band and
			// fall to the walk-or-dash branch.
			if (m_iDistance > 180 && m_iDistance < 240) {
				if (ArixAPI.Get().random(idifficult) == 1) {
					if (GetDir() == _Dir_Right) {
						if (ArixAPI.Get().GetProbabilty(0.7)) {
							// random(2) + 2 gives 2 or 3; for the enemy, both 1 and 2 start the
							// same forward walk.
							m_iAIRandom = ArixAPI.Get().random(2) + 2;
						} else {
							m_iAIRandom = 1;
						}
					} else {
						if (ArixAPI.Get().GetProbabilty(0.7)) {
							int ii[] = { 1, 3 };
							m_iAIRandom = ii[ArixAPI.Get().random(ii.length)];
						} else {
							m_iAIRandom = 1;
						}
					}
				}
			} else if (m_iDistance > 240) {
				if (ArixAPI.Get().random(idifficult) == 1) {
					if (ArixAPI.Get().GetProbabilty(0.7)) {
						if (ArixAPI.Get().GetProbabilty(0.5)) {
							m_iAIRandom = 3;
						} else {
							// Projectile only when the character has one and both slots are free;
							// otherwise a dash.
							if (!szjangani[m_cCharacterType].equals("")) {
								if (!m_bJangLife[0] && !m_bJangLife[1]) {
									m_iAIRandom = 9;
								} else {
									m_iAIRandom = 3;
								}
							} else {
								m_iAIRandom = 3;
							}
						}
					} else {
						m_iAIRandom = 3;
					}
				}
			} else if (m_iDistance >= 0 && m_iDistance < 180) {
				// Under 180, against an airborne opponent, it may answer with skill 2 or a
				// backdash.
				if (pOther != null) {
					if (pOther.m_bSkyFlag) {
						if (ArixAPI.Get().random(idifficult) == 1) {
							int ii = ArixAPI.Get().random(2);
							if (ii == 0)
								m_iAIRandom = 10;
							if (ii == 1)
								m_iAIRandom = 14;
						}
					} else {
						if (pOther.m_bSkyFlag) {
							if (ArixAPI.Get().random(idifficult) == 1) {
								int ii = ArixAPI.Get().random(2);
								if (ii == 0)
									m_iAIRandom = 10;
								if (ii == 1)
									m_iAIRandom = 14;
							}
						}
					}
				}
				// start a new combo or continue the current one
				if (m_iComboCount <= 0) {
					if (ArixAPI.Get().random(idifficult) == 1) {
						if (ArixAPI.Get().random(50) == 5) {
							m_iComboType = ArixAPI.Get().random(4);
							m_iComboCount = 3;
						}
					}
				} else {
					// Same four combo scripts as AIProcUser.
					switch (m_iComboType) {
					case 0:
						switch (m_iComboCount) {
						case 1:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 2:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 9;
							break;
						}
						break;
					case 1:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 11;
							break;
						}
						break;
					case 2:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						}
						break;
					case 3:
						switch (m_iComboCount) {
						case 2:
							m_iComboCount = 0;
							m_iAIRandom = 10;
							break;
						case 3:
							m_iComboCount--;
							m_iAIRandom = 3;
							break;
						}
						break;
					}
				}
			} else {
				if (ArixAPI.Get().GetProbabilty(0.7f)) {
					m_iAIRandom = 1;
				} else {
					m_iAIRandom = 3;
				}
			}
		}

		if (Game.Get().m_iGameOver > 0) {
			m_iAIRandom = 0;
			ClearFlag();
		}

		// carry out the chosen action
		switch (m_iAIRandom) {
		// Actions 1 and 2 walk toward smaller X (m_iAIMove 1), the opponent's side, for random(40)
		// + 30 ticks; the animation is the same either way.
		case 1:
			m_bMoveFlag = true;
			m_iAICount = ArixAPI.Get().random(40) + 30;
			m_iAIMove = 1;
			if (GetDir() == _Dir_Left) {
				m_iAniNumber = _ANI_WALK;
			} else {
				m_iAniNumber = _ANI_WALK;
			}
			break;
		case 2:
			m_bMoveFlag = true;
			m_iAICount = ArixAPI.Get().random(40) + 30;
			m_iAIMove = 1;
			if (GetDir() == _Dir_Left) {
				m_iAniNumber = _ANI_WALK;
			} else {
				m_iAniNumber = _ANI_WALK;
			}
			break;
		case 3:
			if (m_iLevel >= 1) {
				m_cAttackType = -1;
				m_bMoveFlag = true;
				m_bDashFlag = true;
				m_bJumpFlag = false;
				m_fJump = 0f;
				m_fGravity = 0f;
				m_iAICount = ArixAPI.Get().random(40) + 100;
				if (GetDir() == _Dir_Right) {
					m_iAIMove = 4;
				} else {
					m_iAIMove = 3;
				}
				m_iAniNumber = _ANI_DASH;
			}
			break;
		case 4:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = _ANI_PUNCH1;
				SetAttack(0, false);
			}
			break;
		case 5:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = _ANI_KICK1;
				SetAttack(1, false);
			}

			break;
		case 6:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = _ANI_PUNCH1;
				SetAttack(2, false);
			}

			break;
		case 7:
			if (m_iDistance >= 0 && m_iDistance < 150) {
				m_iAniNumber = _ANI_KICK1;
				SetAttack(3, false);
			}

			break;
		case 8:
			if (m_fY >= GetBadak() && m_iAIMove != 5) {
				ClearFlag();
				m_iAICount = 100;
				m_iAniNumber = _ANI_JUMP;
				m_bJumpFlag = true;
				m_bMoveFlag = true;
				int iRandom = ArixAPI.Get().random(3);

				GetJumpPower();

				if (iRandom == 1) {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 1);
				} else if (iRandom == 2) {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 2);
				} else {
					SetJumpPower(m_fTempJumpPower, m_fTempGravity, 0);
				}
				m_iAIMove = 5;
				_PlayerAni._Init();
			}

			break;
		// The break inside the projectile branch keeps a character that has a projectile from also
		// falling into the melee test below.
		case 9:
			if (m_iLevel >= 2) {
				if (!szjangani[m_cCharacterType].equals("")) {
					if (m_iDistance >= 150 && m_iDistance < 1000) {
						if (!m_bJangLife[0] && !m_bJangLife[1]) {
							m_iAniNumber = _ANI_SKILL1;
							SetAttack(9, false);
						}
					}
					break;
				}
				if (m_iDistance >= 0 && m_iDistance < 200) {
					m_iAniNumber = _ANI_SKILL1;
					SetAttack(9, false);
				}

			}
			break;
		case 10:

			if (m_iLevel >= 3) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					m_bSkyFlag = true;
					m_iAniNumber = _ANI_SKILL2;
					SetAttack(11, false);

				}
			}
			break;
		case 11:
			if (m_iLevel >= 4) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					m_bSkyFlag = true;
					m_iAniNumber = _ANI_SKILL3;
					SetAttack(12, false);
				}
			}
			break;
		case 12:

			if (m_iLevel >= 5) {
				if (m_iDistance >= 0 && m_iDistance < 250) {
					if (m_cCharacterType == 2 || m_cCharacterType == 3
							|| m_cCharacterType == 4 || m_cCharacterType == 12
							|| m_cCharacterType == 15 || m_cCharacterType == 20
							|| m_cCharacterType == 22) {
						m_bSkyFlag = true;
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = _ANI_SKILL4;
							SetAttack(14, false);
						} else {
							m_iAniNumber = _ANI_SKILL4;
							SetAttack(14, false);
						}
					} else {
						int irandom = ArixAPI.Get().random(2);
						if (irandom == 0) {
							m_bSkyFlag = true;
							m_iAniNumber = _ANI_SKILL2;
							SetAttack(11, false);
						} else {
							m_bSkyFlag = true;
							m_iAniNumber = _ANI_SKILL3;
							SetAttack(12, false);
						}
					}
				}
			}
			break;
		case 13:
			if (m_iLevel >= 6) {
				if (m_fY >= GetBadak()) {
					m_bMoveFlag = true;
					m_bGuardFlag = true;
					m_iAICount = ArixAPI.Get().random(40) + 100;
					m_iAIMove = 7;
					m_iAniNumber = _ANI_GUARD;
					_PlayerAni._Init();
				}
			}
			break;
		case 14:
			if (m_iLevel >= 1) {
				m_bMoveFlag = true;
				m_bBackDashFlag = true;
				m_iAniNumber = _ANI_BACKDASH;
				SetBackDash();
				_PlayerAni._Init();
			}
			break;
		// Action 17 asks for a roll, 70% of the time in the facing direction and otherwise in
		// direction 1 or 2 at random; SetRoll's own checks decide whether it starts.
		case 17:
			if (ArixAPI.Get().GetProbabilty(0.7f)) {
				SetRoll(GetDir());
			} else {
				SetRoll(ArixAPI.Get().random(2) + 1);
			}
			break;
		}
	}

	/**
	 * Carries out the move AIProcEnemy chose, mirroring AIMoveUser with forward as smaller X.
	 */
	void AIMoveEnemy(int ipnum, int ienum) {

		if (!m_bMoveFlag || m_bDamageFlag || m_bAttackFlag || m_bBackDashFlag
				|| m_bSkyFlag || m_bRollFlag)
			return;

		int m_iIndex = this.m_iIndex;

		User pOther = UserManager.GetInstance().GetOtherUser(0);
		if (pOther != null) {
			m_iDistance = Math.abs((int) m_fX - (int) pOther.m_fX);
		}

		switch (m_iAIMove) {
		case 0:
			m_iAniNumber = _ANI_STAND;
			break;
		case 1:
			if (pOther != null) {
				// Animations 17 and 18 are the opponent's jump punch and jump kick. When none of
				// these threats is present it attacks inside 60 px; otherwise a walking level 6
				// fighter guards.
				if (!pOther.m_bAttackFlag && !pOther.m_bJangLife[0]
						&& !pOther.m_bJangLife[1]
						&& pOther.m_iAniNumber != 17
						&& pOther.m_iAniNumber != 18) {

					if (m_iDistance < 60) {
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = _ANI_PUNCH1;
							SetAttack(0, false);
						} else {
							m_iAniNumber = _ANI_KICK1;
							SetAttack(1, false);
						}
					}
				} else {
					// opponent is attacking: guard while walking
					if (m_iAniNumber == _ANI_WALK) {
						if (m_iLevel >= 6) {
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = ArixAPI.Get().random(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = _ANI_GUARD;
						}
					}
				}
			}
			// Walks toward smaller X, the enemy's forward direction.
			AddX(-GetWalkSpeed());
			break;
		case 2:
			if (pOther != null) {
				if (!pOther.m_bAttackFlag && !pOther.m_bJangLife[0]
						&& !pOther.m_bJangLife[1]
						&& pOther.m_iAniNumber != 17
						&& pOther.m_iAniNumber != 18) {
					if (m_iDistance < 100) {
						if (ArixAPI.Get().random(2) == 1) {
							m_iAniNumber = _ANI_PUNCH1;
							SetAttack(0, false);
						} else {
							m_iAniNumber = _ANI_KICK1;
							SetAttack(1, false);
						}
					}
				} else {
					if (m_iAniNumber == _ANI_WALK) {
						if (m_iLevel >= 6) {
							m_bMoveFlag = true;
							m_bGuardFlag = true;
							m_iAICount = ArixAPI.Get().random(40) + 100;
							m_iAIMove = 7;
							m_iAniNumber = _ANI_GUARD;
						}
					}
				}
			}
			// Walks toward larger X, away from the opponent.
			AddX(GetWalkSpeed());
			break;
		case 3:
			m_bJumpFlag = false;
			m_fJump = 0f;
			m_fGravity = 0f;
			if (m_iDistance < 100) {
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = _ANI_DASHPUNCH;
					GetDashPower(0);
					SetAttack(6, false);
				} else {
					GetDashPower(1);
					m_iAniNumber = _ANI_DASHKICK;
					SetAttack(7, false);
				}
			}
			break;
		case 4:
			m_bJumpFlag = false;
			m_fJump = 0f;
			m_fGravity = 0f;
			if (m_iDistance > 0 && m_iDistance < 100) {
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = _ANI_DASHPUNCH;
					GetDashPower(0);
					SetAttack(6, false);
				} else {
					GetDashPower(1);
					m_iAniNumber = _ANI_DASHKICK;
					SetAttack(7, false);
				}
			}
			break;
		case 5:
			// attack from the air while jumping near the opponent
			if (m_iDistance < 100 && m_fY < GetBadak()) {
				m_bAttackFlag = true;
				if (ArixAPI.Get().random(2) == 1) {
					m_iAniNumber = _ANI_JUMPPUNCH;
					if (m_cCharacterType == 0) {
						PlayWave("baram");
						SetDamageSound(0);
					} else {
						PlayWave("baram");
						SetDamageSound(0);
					}
					m_cAttackType = -1;
					_PlayerAni._SetNow2(m_iAniNumber);
					_PlayerAni._Init();

				} else {
					m_iAniNumber = _ANI_JUMPKICK;
					PlayWave("baram");
					SetDamageSound(0);
					_PlayerAni._SetNow2(m_iAniNumber);
					_PlayerAni._Init();
					m_cAttackType = -1;
				}
			}
			break;
		case 7:
			// The guard ends as soon as the opponent's attack, m_bJangLife slots and air-attack
			// animations are all over, or there is no opponent.
			if (pOther == null || !pOther.m_bAttackFlag && !pOther.m_bJangLife[0] && !pOther.m_bJangLife[1]
					&& pOther.m_iAniNumber != 17
					&& pOther.m_iAniNumber != 18) {
				m_bMoveFlag = false;
				m_bGuardFlag = false;
			}
			break;
		}

		if (m_iAICount-- < 0) {
			ClearFlag();
			m_bGuardFlag = false;
			m_bMoveFlag = false;
		}
	}

	/**
	 * Plays a named sound through SoundManager.
	 */
	void PlayWave(String str) {
		SoundManager.getInstance().PlaySound(str);
	}

	/**
	 * Runs Check_User_Crash for every non-null fighter in the user list, testing their attacks
	 * against this fighter.
	 */
	void CheckUserAttack() {
		if (UserManager.GetInstance()._UserList.isEmpty() == false) {
			for (int i = 0; i < UserManager.GetInstance()._UserList.size(); i++) {
				User pObject = UserManager.GetInstance()._UserList
						.get(i);
				if (pObject != null) {
					Check_User_Crash(pObject);
				}
			}
		}
	}

    /**
     * Tests one user-side fighter's current attack frame and live projectiles against this
     * fighter, and applies any hit through SetDamage. Check_Enemy_Crash makes the same test with
     * the roles of the lists swapped.
     */
    void Check_User_Crash(User OtherUser) {
        int i, ii;
        int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
        // No hit lands while bouncing, lying or standing up (types 7 to 9), past MAX_DAMAGE, or
        // during animation 25.
        if (OtherUser != null && m_cDamageType < 7 && m_iDamageCount <= MAX_DAMAGE && m_iAniNumber != 25) {
            // A fighter that is already knocked and at zero HP cannot be hit again.
            if (m_cDamageType >= 1 && m_fHP <= 0) {
                return;
            }
            // A staggered attacker hits with nothing, not even its projectiles in flight, because
            // this return comes before the projectile loop.
            if (OtherUser.m_bDamageFlag) {
                return;
            }
            if (m_bMujukFlag) {
                return;
            }
            i = OtherUser.m_iAniNumber;
            ii = OtherUser._PlayerAni.GetNow_Motion();
            // The attack box comes from the attacker's collision data for its animation and frame,
            // mirrored when it faces left: at X 400 with a box of 20 to 80, it covers 420 to 480
            // facing right and 320 to 380 facing left.
            if (OtherUser.GetDir() == _Dir_Right) {
                AttackX1 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX1(i, ii);
                AttackX2 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX2(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            } else {
                AttackX1 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX2(i, ii);
                AttackX2 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX1(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            }
            Attack = OtherUser._PlayerCol.GetATT(i, ii);
            int ix, iy;
            // The body box is 84 px wide and 100 px tall, standing on m_fY. A frame with strength
            // 0 or less never hits.
            if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY) && Attack > 0) {
                // On every body hit the victim's counters and skill history reset, so its own
                // repeat bonus as an attacker drops back to 1, and the count after this hit is
                // just what CheckDamageCount adds below.
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                ClearSkill();
                // The attacker's frame is spent whether the hit was guarded or not, so the same
                // frame cannot land twice.
                OtherUser._PlayerCol.SetATTClear(i, ii);
                // Guarded: both fighters freeze for AEConst.HIT_TIME and no damage is taken.
                if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) { // guarding while facing the attacker
                    PlayWave("defense");
                    ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                    iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                    EffectManager.Get().AddEffect(AEConst.EFFECT_GUARD, ix, iy);
                    OtherUser.SetHitTime(AEConst.HIT_TIME);
                    SetHitTime(AEConst.HIT_TIME);
                } else {

                    switch (Attack) {
                        // Strength 1 becomes damage type 1 when the victim is in the air, dashing,
                        // jumping, backdashing or already at damage type 2 or above, and type 0
                        // otherwise. Direction 2 is passed when the attacker faces right, so the
                        // victim turns left and ProcDamage pushes it right, the way the attacker
                        // faces.
                        case 1:
                            // airborne or already knocked: take the heavier hit type
                            if (m_fY < GetBadak() || m_cDamageType >= 2 || m_bDashFlag || m_bSkyFlag || m_bJumpFlag || m_bBackDashFlag) {
                                int iai = OtherUser.CheckSkill(i);
                                CheckDamageCount(i, iai);
                                if (OtherUser.GetDir() == _Dir_Right) {
                                    SetDamage(1, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                }

                            } else {
                                CheckDamageCount(i, OtherUser.CheckSkill(i));

                                if (OtherUser.GetDir() == _Dir_Right) {
                                    SetDamage(0, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                                }
                            }
                            break;

                        case 2:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));

                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(1, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(1, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 3:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(2, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(2, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 4:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(3, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(3, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 5:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(4, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(4, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 6:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(5, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(5, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;

                        case 7:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(6, 2, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            } else {
                                SetDamage(6, 1, OtherUser.m_fPower, true, OtherUser.m_iIndex);
                            }
                            break;
                    }

                    // Both fighters freeze for 200 ms after a damaging hit.
                    OtherUser.SetHitTime(200);
                    SetHitTime(200);
                }
            }

            // Projectiles use a fixed 60 by 32 box around the attacker's projectile position. The
            // slot is removed after touching the body, whether the hit was guarded or not.
            for (ii = 0; ii < _PlayerJangAni.length; ii++) {
                if (OtherUser.m_bJangLife[ii]) {
                    AttackX1 = (int) OtherUser.m_fJangX[ii] - 30;
                    AttackX2 = (int) OtherUser.m_fJangX[ii] + 30;
                    AttackY1 = (int) OtherUser.m_fJangY[ii] - 16;
                    AttackY2 = (int) OtherUser.m_fJangY[ii] + 16;
                    // projectile against this user's body
                    if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY)) {
                        if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) {
                            PlayWave("defense");
                            ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                            iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                            EffectManager.Get().AddEffect(AEConst.EFFECT_GUARD, ix, iy);
                        } else {
                            // A grounded, idle victim staggers (type 0). One that is airborne or
                            // moving counts one more hit and is launched (type 1). Unlike body
                            // hits, this path does not reset the damage counters first.
                            if (!(m_bJumpFlag || m_bDashFlag || m_bSkyFlag || m_cDamageType >= 2 || m_bBackDashFlag)) {
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(0, 2, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                }

                            } else {
                                m_iDamageCount++;
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(1, 2, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fJangPower, true, OtherUser.m_iIndex);
                                }

                            }
                            OtherUser.SetHitTime(200);
                            SetHitTime(200);

                        }
                        OtherUser.m_bJangLife[ii] = false;
                    }
                    // projectiles colliding with each other cancel out
                    if (m_bJangLife[ii]) {
                        // Only projectiles in the same slot index are tested against each other,
                        // using a taller 60 by 112 box for this fighter's one; a clash removes
                        // both.
                        if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX[ii] - 30.0F, m_fJangY[ii] - 56.0F, m_fJangX[ii] + 30.0F, m_fJangY[ii] + 56.0F)) {
                            SoundManager.getInstance().PlaySound("jangcrash");
                            OtherUser.m_bJangLife[ii] = false;
                            m_bJangLife[ii] = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs Check_Enemy_Crash for every non-null fighter in the enemy list, and returns at once
     * when the list is empty.
     */
    void CheckEnemyAttack() {
        if (UserManager.GetInstance()._EnemyList.isEmpty()) {
            return;
        }
        User pObject;
        for (int i = 0; i < UserManager.GetInstance()._EnemyList.size(); i++) {
            pObject = UserManager.GetInstance()._EnemyList.get(i);
            if (pObject != null) {
                Check_Enemy_Crash(pObject);
            }
        }

    }

    /**
     * Same checks as Check_User_Crash, used for enemy-side attackers.
     */
    void Check_Enemy_Crash(User OtherUser) {

        int i, ii;
        int AttackX1, AttackX2, AttackY1, AttackY2, Attack;
        if (OtherUser != null && m_cDamageType < 7 && m_iDamageCount <= MAX_DAMAGE && m_iAniNumber != 25) {
            if (m_cDamageType >= 1 && m_fHP <= 0) {
                return;
            }
            if (OtherUser.m_bDamageFlag) {
                return;
            }
            if (m_bMujukFlag) {
                return;
            }
            // The attacker's index is read once here and passed to every SetDamage call below.
            int iOtherIndex = OtherUser.m_iIndex;
            i = OtherUser.m_iAniNumber;
            ii = OtherUser._PlayerAni.GetNow_Motion();
            if (OtherUser.GetDir() == _Dir_Right) {
                AttackX1 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX1(i, ii);
                AttackX2 = (int) OtherUser.m_fX + OtherUser._PlayerCol.GetAX2(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            } else {
                AttackX1 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX2(i, ii);
                AttackX2 = (int) OtherUser.m_fX - OtherUser._PlayerCol.GetAX1(i, ii);
                AttackY1 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY1(i, ii);
                AttackY2 = (int) OtherUser.m_fY + OtherUser._PlayerCol.GetAY2(i, ii);
            }
            Attack = OtherUser._PlayerCol.GetATT(i, ii);
            int ix, iy;
            if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY) && Attack > 0) {
                m_iDamageCount = 0;
                m_iMyDamageCount = 0;
                ClearSkill();
                OtherUser._PlayerCol.SetATTClear(i, ii);
                if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) { // guarding while facing the attacker
                    PlayWave("defense");
                    ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                    iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                    EffectManager.Get().AddEffect(AEConst.EFFECT_GUARD, ix, iy);
                    OtherUser.SetHitTime(AEConst.HIT_TIME);
                    SetHitTime(AEConst.HIT_TIME);
                } else {

                    switch (Attack) {
                        case 1:
                            // airborne or already knocked: take the heavier hit type
                            if (m_fY < GetBadak() || m_cDamageType >= 2 || m_bDashFlag || m_bSkyFlag || m_bJumpFlag || m_bBackDashFlag) {
                                int iai = OtherUser.CheckSkill(i);
                                CheckDamageCount(i, iai);
                                if (OtherUser.GetDir() == _Dir_Right) {
                                    SetDamage(1, 2, OtherUser.m_fPower, true, iOtherIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fPower, true, iOtherIndex);
                                }

                            } else {
                                CheckDamageCount(i, OtherUser.CheckSkill(i));

                                if (OtherUser.GetDir() == _Dir_Right) {
                                    SetDamage(0, 2, OtherUser.m_fPower, true, iOtherIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fPower, true, iOtherIndex);
                                }
                            }
                            break;

                        case 2:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));

                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(1, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(1, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 3:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(2, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(2, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 4:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(3, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(3, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 5:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(4, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(4, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 6:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(5, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(5, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;

                        case 7:
                            CheckDamageCount(i, OtherUser.CheckSkill(i));
                            if (OtherUser.GetDir() == _Dir_Right) {
                                SetDamage(6, 2, OtherUser.m_fPower, true, iOtherIndex);
                            } else {
                                SetDamage(6, 1, OtherUser.m_fPower, true, iOtherIndex);
                            }
                            break;
                    }

                    OtherUser.SetHitTime(200);
                    SetHitTime(200);
                }
            }

            for (ii = 0; ii < _PlayerJangAni.length; ii++) {
                if (OtherUser.m_bJangLife[ii]) {
                    AttackX1 = (int) OtherUser.m_fJangX[ii] - 30;
                    AttackX2 = (int) OtherUser.m_fJangX[ii] + 30;
                    AttackY1 = (int) OtherUser.m_fJangY[ii] - 16;
                    AttackY2 = (int) OtherUser.m_fJangY[ii] + 16;
                    // projectile against this user's body
                    if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fX - 42.0F, m_fY - 100.0F, m_fX + 42.0F, m_fY)) {
                        if (m_bGuardFlag && m_cDir != OtherUser.m_cDir) {
                            PlayWave("defense");
                            ix = ArixAPI.Get().random(60) + (int) m_fX - 32;
                            iy = ArixAPI.Get().random(100) + (int) m_fY - 100;
                            EffectManager.Get().AddEffect(AEConst.EFFECT_GUARD, ix, iy);
                        } else {
                            if (!(m_bJumpFlag || m_bDashFlag || m_bSkyFlag || m_cDamageType >= 2 || m_bBackDashFlag)) {
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(0, 2, OtherUser.m_fJangPower, true, iOtherIndex);
                                } else {
                                    SetDamage(0, 1, OtherUser.m_fJangPower, true, iOtherIndex);
                                }

                            } else {
                                m_iDamageCount++;
                                if (OtherUser.m_cJangBan[ii] == 1) {
                                    SetDamage(1, 2, OtherUser.m_fJangPower, true, iOtherIndex);
                                } else {
                                    SetDamage(1, 1, OtherUser.m_fJangPower, true, iOtherIndex);
                                }

                            }
                            OtherUser.SetHitTime(200);
                            SetHitTime(200);

                        }
                        OtherUser.m_bJangLife[ii] = false;
                    }
                    // projectiles colliding with each other cancel out
                    if (m_bJangLife[ii]) {
                        if (ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, m_fJangX[ii] - 30.0F, m_fJangY[ii] - 56.0F, m_fJangX[ii] + 30.0F, m_fJangY[ii] + 56.0F)) {
                            SoundManager.getInstance().PlaySound("jangcrash");
                            OtherUser.m_bJangLife[ii] = false;
                            m_bJangLife[ii] = false;
                        }
                    }
                }
            }
        }
    }

	/**
	 * Animation ids used by SetRoll and ProcRoll; they equal _ANI_STAND and _ANI_ROLLING.
	 */
	static final int PLAYER_WAIT   = 0;
	static final int PLAYER_ROLL   = 3;
	
	/**
	 * Starts an invincible roll out of a knockdown. Every check must pass: not attacking, jumping,
	 * rolling, airborne or backdashing, with m_bDamageFlag still set and the lying or standing-up
	 * animation (9 or 10) showing.
	 */
	void SetRoll(int idir)
	{
		if(m_bAttackFlag)   return;
		if(m_bJumpFlag)     return;
		if(m_bRollFlag)     return;
		if(m_fY < GetBadak())          return;
		if(m_bBackDashFlag) return;
		if(m_bDamageFlag != true) return;
		
		// 애니메이션 9, 10 상태에서만 구르기 시작
		if(m_iAniNumber != 10 && m_iAniNumber != 9)
			return;
		
		// ClearFlag drops the damage state and then invincibility is switched on; in the other
		// order ClearFlag would switch it back off.
		ClearFlag();
		m_bMujukFlag = true;
		
		m_cAttackType = -1;
		m_bMoveFlag = true; 
		m_bRollFlag = true;

		SetDir(idir);
		SetSaveBan(0);
		m_iAniNumber = PLAYER_ROLL;
	
		m_sMove = 25;

		if(m_sMove2 != m_sMove) m_sMove2 = m_sMove;

		// The roll is a slide along the new facing: 8.0 decaying by 0.2, about 164 px over 40
		// frames.
		SetDashSpeed(8.0f, 0.2f);
	}
	
	/**
	 * Ends the roll once its slide is spent, returning to the stand animation without
	 * invincibility.
	 */
	void ProcRoll()
	{
		if(m_bTagFlag)  return;
		
		if(m_bRollFlag)
		{
			if(m_fDashSpeed <= 0)
			{
				ClearFlag();
				m_iAniNumber = PLAYER_WAIT;
			}
		}
	}
	
	/**
	 * Tests this fighter's current attack frame and live projectiles against the opposing base
	 * rectangle, and damages the base through Game.AddBaseHP.
	 */
	void CheckBase()
	{
		int iAni       = m_iAniNumber;
		int nowMotion  = _PlayerAni.GetNow_Motion();
		int AttackX1;
		int AttackX2;
		int AttackY1; 
		int AttackY2;
		
		if(GetDir() == _Dir_Right) 
		{
			AttackX1 = (int)m_fX + _PlayerCol.GetAX1(iAni, nowMotion);
			AttackX2 = (int)m_fX + _PlayerCol.GetAX2(iAni, nowMotion);	
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(iAni, nowMotion);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(iAni, nowMotion);
		}
		else
		{
			AttackX1 = (int)m_fX - _PlayerCol.GetAX2(iAni, nowMotion);
			AttackX2 = (int)m_fX - _PlayerCol.GetAX1(iAni, nowMotion);	
			AttackY1 = (int)m_fY + _PlayerCol.GetAY1(iAni, nowMotion);
			AttackY2 = (int)m_fY + _PlayerCol.GetAY2(iAni, nowMotion);
		}
		
		int Attack = _PlayerCol.GetATT( iAni ,nowMotion ); 
		
		// A user-side fighter aims at the base at the right edge, X from MAX_X - 70 to MAX_X and Y
		// from 220 to 300, which is base index 1.
		if(m_cPlayerType == _PLAYERTYPE_USER)
		{
			if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
					                  Map.Get().MAX_X - 70, 220, Map.Get().MAX_X , 300) == true && Attack > 0)
			{
				// Base damage is the power truncated to an int: 3.3 takes 3 and 42.0 takes 42.
				Game.Get().AddBaseHP(1, -(int)m_fPower);
				_PlayerCol.SetATTClear(iAni, nowMotion);
				
				int ix = ArixAPI.Get().random(50) + Map.Get().MAX_X - 70;
				int iy = ArixAPI.Get().random(80) + 300-80;
				
				EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ix, iy);
				Game.Get().InitShake(1);
				// A base hit freezes the fighter for 300 ms.
				SetHitTime(300);
			}
			
			// A projectile that touches the base is used up and deals its own power, without a
			// freeze.
			for(int ii = 0 ;  ii < _PlayerJangAni.length;  ii++)
			{
				if(m_bJangLife[ii] == true)
				{
					AttackX1 = (int)m_fJangX[ii] - 30;
					AttackX2 = (int)m_fJangX[ii] + 30;
					
					AttackY1 = (int)m_fJangY[ii] - 16;
					AttackY2 = (int)m_fJangY[ii] + 16;

					if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
							                  Map.Get().MAX_X - 70, 220, Map.Get().MAX_X , 300) == true)
					{
						m_bJangLife[ii] = false;
						Game.Get().AddBaseHP(1, -(int)m_fJangPower);
						
						int ix = ArixAPI.Get().random(50) + Map.Get().MAX_X - 70;
						int iy = ArixAPI.Get().random(80) + 300 - 80;
						
						EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ix, iy);
						Game.Get().InitShake(1);
					}
				}
			}
		}
		else
		{
			// An enemy-side fighter aims at the left base, X from 20 to 90, and damages base index
			// 0.
			if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
		                              20, 220, 90, 300) == true && Attack > 0)
			{
				Game.Get().AddBaseHP(0, -(int)m_fPower);
				_PlayerCol.SetATTClear(iAni, nowMotion);
				
				int ix = ArixAPI.Get().random(100) + 20;
				int iy = ArixAPI.Get().random(80) + 300-80;
				
				EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ix, iy);
				Game.Get().InitShake(0);
				SetHitTime(300);
			}
			
			for(int ii = 0 ;  ii < _PlayerJangAni.length;  ii++)
			{
				if(m_bJangLife[ii] == true)
				{
					AttackX1 = (int)m_fJangX[ii] - 30;
					AttackX2 = (int)m_fJangX[ii] + 30;
					
					AttackY1 = (int)m_fJangY[ii] - 16;
					AttackY2 = (int)m_fJangY[ii] + 16;

					if(ArixAPI.Get().HITCHECK(AttackX1, AttackY1, AttackX2, AttackY2, 
				                              20, 220, 90, 300) == true)
					{
						m_bJangLife[ii] = false;
						Game.Get().AddBaseHP(0, -(int)m_fJangPower);
						
						int ix = ArixAPI.Get().random(100) + 20;
						int iy = ArixAPI.Get().random(80) + 300 - 80;
						
						EffectManager.Get().AddEffect(AEConst.EFFECT_HIT, ix, iy);
						Game.Get().InitShake(0);
					}
				}
			}
		}
	}
}
