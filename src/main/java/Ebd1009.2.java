import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.event.CaretListener;
import javax.swing.event.HyperlinkListener;
import javax.swing.event.PopupMenuListener;

/**
 * One object serves as the window, the print source and the handler for action, item, popup-menu,
 * mouse, caret and hyperlink events.
 */
class Ebd1009 extends JFrame implements Printable, ActionListener,
		ItemListener, PopupMenuListener, MouseListener, CaretListener,
		HyperlinkListener {
	/**
	 * filelist3, filelist5 and filelist2 are three parallel abbreviation sets of 73 entries each.
	 * Index i in each refers to the same book as row i of filelist4 and m_book, so a change to one
	 * list must be made in all five at the same index.
	 */
	String[] filelist3;
	String[] filelist5;
	String[] filelist2;

	{
		filelist3 = new String[] { "gen", "exo", "lev", "num", "deu", "jos",
				"jdg", "rut", "1sam", "2sam", "1kin", "2kin", "1chr", "2chr",
				"1esd", "2esd", "tob", "jud", "est", "1mac", "2mac", "job",
				"psa", "pro", "ecc", "son", "wis", "sir", "isa", "jer", "lam",
				"bar", "eze", "dan", "hos", "jol", "ams", "ob", "joa", "mic",
				"nah", "hab", "zep", "hag", "zec", "mal", "mt", "mk", "lk",
				"jo", "acts", "rom", "1cor", "2cor", "gal", "eph", "phi",
				"col", "1the", "2the", "1tim", "2tim", "tit", "phl", "heb",
				"jam", "1pet", "2pet", "1joh", "2joh", "3joh", "jude", "rev" };
		// The entries are kept exactly as written. Qo in filelist2 is the only entry with a
		// capital letter.
		filelist5 = new String[] { "gn", "ex", "lv", "nm", "dt", "jos", "jgs",
				"ru", "1sm", "2sm", "1kgs", "2kgs", "1chr", "2chr", "ezr",
				"neh", "tb", "jdt", "est", "1mc", "2mc", "jb", "ps", "prv",
				"eccl", "sng", "wis", "sir", "is", "jer", "lam", "bar", "ezk",
				"dn", "hos", "jl", "am", "ob", "jon", "mi", "na", "hb", "zep",
				"hg", "zec", "mal", "mt", "mk", "lk", "jn", "acts", "rom",
				"1cor", "2cor", "gal", "eph", "phil", "col", "1thes", "2thes",
				"1tm", "2tm", "ti", "phlm", "heb", "jas", "1pt", "2pt", "1jn",
				"2jn", "3jn", "jude", "re" };
		filelist2 = new String[] { "gn", "ex", "lv", "nb", "dt", "jos", "jg",
				"rt", "1s", "2s", "1k", "2k", "1ch", "2ch", "ezr", "ne", "tb",
				"jdt", "est", "1m", "2m", "jb", "ps", "pr", "Qo", "sg", "ws",
				"si", "is", "jr", "lm", "ba", "ezk", "dn", "hos", "jl", "am",
				"ob", "jon", "mi", "na", "hab", "zp", "hg", "zc", "ml", "mt",
				"mk", "lk", "jn", "ac", "rm", "1co", "2co", "ga", "ep", "ph",
				"col", "1th", "2th", "1tm", "2tm", "tt", "phm", "heb", "jm",
				"1p", "2p", "1jn", "2jn", "3jn", "jude", "rv" };
	}

	/**
	 * Each row holds a label and an autoboxed Boolean. The label is the 1-based book number, a
	 * dot, then the name, so row 0 is "1.創世紀".
	 */
	private Object[][] filelist4 = { { "1.創世紀", true }, { "2.出谷紀", true },
			{ "3.肋未紀", true }, { "4.戶籍紀", true }, { "5.申命紀", true },
			{ "6.若蘇厄書", true }, { "7.民長紀", true }, { "8.盧德傳", true },
			{ "9.撒慕爾紀上", true }, { "10.撒慕爾紀下", true },
			{ "11.列王紀上", true }, { "12.列王紀下", true },
			{ "13.編年紀上", true }, { "14.編年紀下", true },
			{ "15.厄斯德拉上", true }, { "16.厄斯德拉下", true },
			{ "17.多俾亞傳", true }, { "18.友弟德傳", true }, { "19.艾斯德爾", true },
			{ "20.瑪加伯上", true }, { "21.瑪加伯下", true }, { "22.約伯傳", true },
			{ "23.聖詠集", true }, { "24.箴言", true }, { "25.訓道篇", true },
			{ "26.雅歌", true }, { "27.智慧篇", true }, { "28.德訓篇", true },
			{ "29.依撒意亞", true }, { "30.耶肋米亞", true },
			{ "31.耶肋米亞哀歌", true }, { "32.巴路克", true },
			{ "33.厄則克耳", true }, { "34.達尼爾", true }, { "35.歐瑟亞", true },
			{ "36.岳厄爾", true }, { "37.亞毛斯", true }, { "38.亞北底亞", true },
			{ "39.約納", true }, { "40.米該亞", true }, { "41.納鴻", true },
			{ "42.哈巴谷", true }, { "43.索福尼亞", true }, { "44.哈蓋", true },
			{ "45.匝加利亞", true }, { "46.瑪拉基亞", true },
			{ "47.瑪竇福音", true }, { "48.馬爾谷福音", true },
			{ "49.路加福音", true }, { "50.若望福音", true },
			{ "51.宗徒大事錄", true }, { "52.羅馬書", true },
			{ "53.格林多前書", true }, { "54.格林多後書", true },
			{ "55.迦拉達書", true }, { "56.厄弗所書", true },
			{ "57.斐理伯書", true }, { "58.哥羅森書", true },
			{ "59.得撒洛尼前書", true }, { "60.得撒洛尼後書", true },
			{ "61.弟茂德前書", true }, { "62.弟茂德後書", true },
			{ "63.弟鐸書", true }, { "64.費肋孟書", true }, { "65.希伯來書", true },
			{ "66.雅各伯書", true }, { "67.伯多祿前書", true },
			{ "68.伯多祿後書", true }, { "69.若望一書", true },
			{ "70.若望二書", true }, { "71.若望三書", true },
			{ "72.猶達書", true }, { "73.默示錄", true } };

	/**
	 * The columns are the book number, the short name, the full name, the first chapter and the
	 * last chapter. All of them are Strings and must be parsed before any arithmetic. For example,
	 * row 22 covers chapters 1 to 151, and rows whose last chapter is "1" have a single chapter.
	 */
	private String[][] m_book = {
			{ "1", "創", "創世紀", "1", "50" },
			{ "2", "出", "出谷紀", "1", "40" },
			{ "3", "肋", "肋未紀", "1", "27" },
			{ "4", "戶", "戶籍紀", "1", "37" },
			{ "5", "申", "申命紀", "1", "34" },
			{ "6", "蘇", "若蘇厄書", "1", "24" },
			{ "7", "民", "民長紀", "1", "21" },
			{ "8", "盧", "盧德傳", "1", "4" },
			{ "9", "撒上", "撒慕爾紀上", "1", "31" },
			{ "10", "撒下", "撒慕爾紀下", "1", "24" },
			{ "11", "列上", "列王紀上", "1", "22" },
			{ "12", "列下", "列王紀下", "1", "25" },
			{ "13", "編上", "編年紀上", "1", "29" },
			{ "14", "編下", "編年紀下", "1", "36" },
			{ "15", "厄上", "厄斯德拉上", "1", "10" },
			{ "16", "厄下", "厄斯德拉下", "1", "13" },
			{ "17", "多", "多俾亞傳", "1", "14" },
			{ "18", "友", "友弟德傳", "1", "16" },
			{ "19", "艾", "艾斯德爾傳", "1", "10" },
			{ "20", "加上", "瑪加伯上", "1", "16" },
			{ "21", "加下", "瑪加伯下", "1", "15" },
			{ "22", "約", "約伯傳", "1", "42" },
			{ "23", "詠", "聖詠集", "1", "151" },
			{ "24", "箴", "箴言", "1", "31" },
			{ "25", "訓", "訓道篇", "1", "12" },
			{ "26", "歌", "雅歌", "1", "8" },
			{ "27", "智", "智慧篇", "1", "19" },
			{ "28", "德", "德訓篇", "1", "51" },
			{ "29", "依", "依撒意亞", "1", "66" },
			{ "30", "耶", "耶肋米亞", "1", "52" },
			{ "31", "哀", "哀歌", "1", "5" },
			{ "32", "巴", "巴路克", "1", "6" },
			{ "33", "則", "厄則克耳", "1", "48" },
			{ "34", "達", "達尼爾", "1", "14" },
			{ "35", "歐", "歐瑟亞", "1", "14" },
			{ "36", "岳", "岳厄爾", "1", "4" },
			{ "37", "亞", "亞毛斯", "1", "9" },
			{ "38", "北", "亞北底亞", "1", "1" },
			{ "39", "納", "約納", "1", "4" },
			{ "40", "米", "米該亞", "1", "7" },
			{ "41", "鴻", "納鴻", "1", "3" },
			{ "42", "哈", "哈巴谷", "1", "3" },
			{ "43", "索", "索福尼亞", "1", "3" },
			{ "44", "蓋", "哈蓋", "1", "2" },
			{ "45", "匝", "匝加利亞", "1", "14" },
			{ "46", "拉", "瑪拉基亞", "1", "3" },
			{ "47", "瑪", "瑪竇福音", "1", "28" },
			{ "48", "谷", "馬爾谷福音", "1", "16" },
			{ "49", "路", "路加福音", "1", "24" },
			{ "50", "若", "若望福音", "1", "21" },
			{ "51", "宗", "宗徒大事錄", "1", "28" },
			{ "52", "羅", "羅馬書", "1", "16" },
			{ "53", "格前", "格林多前書", "1", "16" },
			{ "54", "格後", "格林多後書", "1", "13" },
			{ "55", "迦", "迦拉達書", "1", "6" },
			{ "56", "弗", "厄弗所書", "1", "6" },
			{ "57", "斐", "斐理伯書", "1", "4" },
			{ "58", "哥", "哥羅森書", "1", "4" },
			{ "59", "得前", "得撒洛尼前書", "1", "5" },
			{ "60", "得後", "得撒洛尼後書", "1", "3" },
			{ "61", "弟前", "弟茂德前書", "1", "6" },
			{ "62", "弟後", "弟茂德後書", "1", "4" },
			{ "63", "鐸", "弟鐸書", "1", "3" },
			{ "64", "費", "費肋孟書", "1", "1" },
			{ "65", "希", "希伯來書", "1", "13" },
			{ "66", "雅", "雅各伯書", "1", "5" },
			{ "67", "伯前", "伯多祿前書", "1", "5" },
			{ "68", "伯後", "伯多祿後書", "1", "3" },
			{ "69", "若一", "若望一書", "1", "5" },
			{ "70", "若二", "若望二書", "1", "1" },
			{ "71", "若三", "若望三書", "1", "1" },
			{ "72", "猶", "猶達書", "1", "1" },
			{ "73", "默", "默示錄", "1", "22" } };

	/**
	 * This is a raw Vector, so every element comes back as Object and has to be cast.
	 */
	private Vector m_lines; // buffer of lines
	/**
	 * This is a compile-time constant, so other classes that use it copy the value in. Changing it
	 * means recompiling those classes as well.
	 */
	public static final int TAB_SIZE = 4;

	/**
	 * The program starts here. All setup happens while the frame is constructed, and the reference
	 * to it is not kept.
	 */
	public static void main(String[] argv) {
		new Ebd1009();
	}
}
