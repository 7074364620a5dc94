package com.dortavia.mfd;

public class User
{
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

	public static final int _CHARACTER_MAX = 39;
	
	/**
	 * Sprite per character, indexed by the _CHARACTER_* values. Its order must match those
	 * constants, and its length (39) is what InitUser checks ids against.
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

	int MAX_DAMAGE = 28;
	int MAX_EFFECT = 10;

	User()
	{
		// 1 is _Dir_Right.
		SetDir(1);
		m_iLifeTime = 0;
		m_iAIMove = 0;
	}

	int GetBadak()
	{
		return BADAK_Y;
	}
	/**
	 * True whenever no damage is being taken.
	 */
	boolean IsAttack()
	{
		return !m_bDamageFlag;
	}
	
	/**
	 * Only while m_fJump is negative and Y is past the floor, Y is clamped to BADAK_Y. The return
	 * value is true on the frame of landing.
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
	 * -1 marks a free slot for AddSkill. The loop bound must stay equal to the length of
	 * m_iSkillType.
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
	 * Resetting m_iSaveSkill to -1 lets the next CheckDamageCount count even the same animation
	 * again.
	 */
	void ClearSaveSkill()
	{
		m_bEndCrash = false;
		m_iSaveSkill = -1;
		m_iNowSkill = -1;
	}
	
	/**
	 * Repeating a skill already in the list raises the multiplier to old*3+1000, once per call: 1
	 * -> 1003 -> 4009 -> 13027. The skill is then stored again in the first free slot. When all 50
	 * slots are used it is not stored, but the multiplier still grows.
	 */
	void AddSkill(int iskill)
	{
		for(int ii = 0; ii < 50; ii++)
		{
			if(m_iSkillType[ii] == iskill)
			{
				m_iAddDamage *= 3;
				m_iAddDamage += 1000;
				break;
			}
		}
		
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
		// Any pending special count makes the multiplier 0 for this check.
		if ( m_iSpecialCount > 0 )
            return 0;
		return m_iAddDamage;
	}
	
	/**
	 * Adds iskillcount only when iani differs from the last recorded animation. Repeated hits from
	 * the same animation count once until ClearSaveSkill or a different animation comes in.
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
	
	/**
	 * Values do not follow declaration order: up 1, left 2, down 3, right 4.
	 */
	public static final int _UP_KEY = 1;
	public static final int _DN_KEY = 3;
	public static final int _LT_KEY = 2;
	public static final int _RT_KEY = 4;
	public static final int _NONE_KEY = 0;
	public static final int _Dir_Right = 1;
	public static final int _Dir_Left = 2;
	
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
	
	boolean m_bRollFlag;
	int m_cCharacterType;

	/**
	 * Loads one character's animation and collision data and resets per-round state. An id outside
	 * szSpr returns at once and leaves every field unchanged.
	 */
	void InitUser(int cPlayerType, int cCharacterType, int index)
	{
		if(!(cCharacterType >= 0 && cCharacterType < szSpr.length))
			return;
		
		m_fMyForce = 0;
		m_fPlusPower = 0;
		m_bChangeFlag = false;
		
		// ClearFlag runs before m_bEndCrash is set below, so the true set here is the value that
		// remains.
		ClearSkill();
		ClearFlag();
		m_bEndCrash = true;
		MAX_EFFECT = 10;
		m_iIndex = index;
		m_iAttackCount = 0;
		m_iLifeTime = 0;

		m_bLife = true;
		
		// Same order as the _CHARACTER_* constants. szani, szcol, szjangani and szSpr must all
		// grow together, or ids will load another character's files.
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
		
		// An empty entry means the character has no jang animation. Both slots are then left as
		// they were, null or still holding what an earlier InitUser loaded.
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
		
		_PlayerCol.ColLoad(szcol[cCharacterType]);
		
		m_iAIRandom = 0;
		// Set last, so a rejected id leaves the old player type in place.
		SetPlayerType(cPlayerType);
	}

	public static final int _PLAYERTYPE_USER = 0;
	public static final int _PLAYERTYPE_ENEMY = 1;
	
	int m_cPlayerType;

	public static final int BADAK_Y = 300;

	/**
	 * The start Y equals BADAK_Y, so a new user stands on the floor.
	 */
	float m_fX = 120, m_fY = 300, m_fSpeed;
	int m_iDistance = 0;
	int m_iAniNumber = 0;
	int m_iSaveAniNumber = -1;
	
	boolean m_bMoveFlag;
	boolean m_bJumpFlag;
	boolean m_bDashFlag;
	boolean m_bAttackFlag;
	boolean m_bTagFlag;
	boolean m_bGuardFlag;
	boolean m_bBackDashFlag;
	boolean m_bStartTag;
	boolean m_bHitTimeFlag;
	long m_dHitTime;
	long m_dSaveBanTime;
	int m_cSaveBan = 0;
	long m_dHitTimeDelay;
	long m_lAttackDelay;
	long m_lMoveDelay;
	long m_lMujukDelay;
	long m_lPunchCountDelay;

	boolean m_bMujukFlag = false; // 무적이시여
	boolean m_bDamageFlag; // 데미지맞아라.

	boolean m_bDownFlag;
	boolean m_bLife;
	boolean m_bSkyFlag; // 높이 날아라
	float m_fGravity;
	float m_fJump;
	float m_fJangPower;
	float m_fPower;
	float m_fDashSpeed;
	float m_fDashGravity;
	float m_fTempGravity;
	float m_fTempJumpPower;
	int m_iIndex;
	int m_iAICount;
	float m_fHP;
	int m_iLevel;
	int m_iDamageDelay;
	int m_iAttackCount = 0;
	char m_cTeam;
	int m_iAIRandom;
	int m_iAIMove;
	float m_fPlusPower;
	int m_iAttackSun = 0;
	int m_iLifeTime;
	int m_iUserIndex;
	int m_iBADAKY;

	int m_cAttackType;
	int m_cDamageType;
	int m_cDir;
	int m_cFlashTime;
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
	
	public static final int _ANI_STAND = 0;
	public static final int _ANI_WALK = 1;
	public static final int _ANI_JUMP = 2;
	public static final int _ANI_ROLLING = 3;
	public static final int _ANI_DASH = 4;
	public static final int _ANI_BACKDASH = 5;
	/**
	 * Back walk uses the same animation as walk, and both punches and both kicks share one
	 * animation each.
	 */
	public static final int _ANI_BACKWALK = 1;
	public static final int _ANI_DAMAGE1 = 6;
	public static final int _ANI_DAMAGE2 = 7;
	public static final int _ANI_DAMAGE3 = 8;
	public static final int _ANI_NOOPKI = 9;
	public static final int _ANI_STANDUP = 10;
	public static final int _ANI_THROW = 11;
	
	public static final int _ANI_PUNCH1 = 13;
	public static final int _ANI_PUNCH2 = 13;
	public static final int _ANI_KICK1 = 14;
	public static final int _ANI_KICK2 = 14;
	
	public static final int _ANI_DASHPUNCH = 15;
	public static final int _ANI_DASHKICK = 16;
	public static final int _ANI_JUMPPUNCH = 17;
	public static final int _ANI_JUMPKICK = 18;
	public static final int _ANI_SKILL1 = 19;
	public static final int _ANI_SKILL2 = 20;
	public static final int _ANI_SKILL3 = 21;
	public static final int _ANI_SKILL4 = 22;
	public static final int _ANI_GUARD = 23;
	/**
	 * These three are chained from _ANI_GUARD, so renumbering guard moves them too.
	 */
	public static final int _ANI_SKILL5 = _ANI_GUARD+1;
	public static final int _ANI_SPECIAL = _ANI_SKILL5+1;
	public static final int _ANI_SUPER_SPECIAL = _ANI_SPECIAL+1;

	AniMgr _PlayerAni = new AniMgr();
	AniMgr[] _PlayerJangAni = new AniMgr[2];
	
	col _PlayerCol = new col();
	
	// 주인공 장의 값들
	boolean[] m_bJangLife = new boolean[2];
	/**
	 * Two entries per array, one for each _PlayerJangAni slot.
	 */
	float[] m_fJangStartX = {0,0};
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
	
	int m_iSpecialCount = 0;
	int[] m_iSkillType = new int[50];
	int m_iSkillCount = 0;
	
	/**
	 * Jang animation per character, in the same order as szani. Empty entries mark characters that
	 * have none.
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
	
	boolean m_bChangeFlag = false;
	boolean m_bEndCrash = false;
	int m_iDashSoundCount = 0;
	int m_iSaveSkill = -1;
	int m_iNowSkill = -1;
	int m_iAddDamage = 1;
	
	// 콤보
	public static final int MAX_COMBO = 50;
	
	String m_szDamage  = "";
	int m_iDamageCount = 0;
	int m_iMyDamageCount = 0;

	boolean AKey;
	boolean BKey;
	boolean CKey;
	boolean DKey;
	boolean SpecialKey;
	boolean TagKey;
	int m_iComboType = -1;
	int m_iComboCount = 0;
}
