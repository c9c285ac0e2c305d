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
 * This frame is its own handler for printing, actions, item changes, popup menus, mouse events,
 * caret moves and hyperlinks, so the one instance receives all of these callbacks. Its book tables
 * are parallel: each list below holds 73 entries in the same book order, and index i names the
 * same book in every list. Adding, removing or reordering a book in one list without doing the
 * same in all the others would silently pair a file name with the wrong title or chapter range.
 */
class Ebd1006 extends JFrame implements Printable,
ActionListener, ItemListener,
PopupMenuListener, MouseListener,
CaretListener, HyperlinkListener {

    // 檔名設定。
    //--------------------------------------------------------
    String[] filelist3 = {
        "gen", // Genesis
        "exo", // Exodus
        "lev", // Leviticus
        "num", // Numbers
        "deu", // Deuteronomy
        "jos", // Joshua
        "jdg", // Judges
        "rut", // Ruth
        "1sam", // I Samuel
        "2sam", // II Samuel
        "1kin", // I Kings
        "2kin", // II Kings
        "1chr", // I Chronicles
        "2chr", // II Chronicles
        "1esd", // Ezra
        "2esd", // Nehemiah
        "tob", // Tobit
        "jud", // Judith
        "est", // Esther
        "1mac", // I Macabees
        "2mac", // II Macabees
        "job", // Job
        "psa", // Psalms
        "pro", // Proverbs
        "ecc", // Ecclesiastes
        "son", // Song of Solomon
        "wis", // Wisdom
        "sir", // Sirach (Ecclesiasticus)
        "isa", // Isaiah
        "jer", // Jeremiah
        "lam", // Lamentations
        "bar", // Baruch
        "eze", // Ezekiel
        "dan", // Daniel
        "hos", // Hosea
        "jol", // Joel
        "ams", // Amos
        "ob", // Obadiah
        "joa", // Jonah
        "mic", // Micah
        "nah", // Nahum
        "hab", // Habakkuk
        "zep", // Zephaniah
        "hag", // Haggai
        "zec", // Zecchariah
        "mal", // Malachi
        "mt", // Matthew
        "mk", // Mark
        "lk", // Luke
        "jo", // John
        "acts", // Acts
        "rom", // Romans
        "1cor", // I Corinthians
        "2cor", // II Corinthians
        "gal", // Galatians
        "eph", // Ephesians
        "phi", // Philippians
        "col", // Colossians
        "1the", // I Thessalonians
        "2the", // II Thessalonians
        "1tim", // I Timothy
        "2tim", // II Timothy
        "tit", // Titus
        "phl", // Philemon
        "heb", // Hebrews
        "jam", // James
        "1pet", // I Peter
        "2pet", // II Peter
        "1joh", // I John
        "2joh", // II John
        "3joh", // III John
        "jude", // Jude
        "rev" // Revelation
    };

    /**
     * This is a second set of short file names for the same 73 books, in the same order as the
     * list above. Several codes differ between the sets (Genesis is "gen" there and "gn" here), so
     * the set in use decides which file names are built. Codes are not unique across sets: "ob",
     * "jos", "est" and others appear in more than one set, each time for the same book. Within
     * this set every code is distinct, and that must stay true if codes are used to pick files.
     */
    String[] filelist5 = {

        "gn", // Genesis
        "ex", // Exodus
        "lv", // Leviticus
        "nm", // Numbers
        "dt", // Deuteronomy
        "jos", // Joshua
        "jgs", // Judges
        "ru", // Ruth
        "1sm", // I Samuel
        "2sm", // II Samuel
        "1kgs", // I Kings
        "2kgs", // II Kings
        "1chr", // I Chronicles
        "2chr", // II Chronicles
        "ezr", // Ezra
        "neh", // Nehemiah
        "tb", // Tobit
        "jdt", // Judith
        "est", // Esther
        "1mc", // I Maccabees
        "2mc", // II Maccabees
        "jb", // Job
        "ps", // Psalms
        "prv", // Proverbs
        "eccl", // Ecclesiastes
        "sng", // Song of Solomon
        "wis", // Wisdom
        "sir", // Sirach (Ecclesiasticus)
        "is", // Isaiah
        "jer", // Jeremiah
        "lam", // Lamentations
        "bar", // Baruch
        "ezk", // Ezekiel
        "dn", // Daniel
        "hos", // Hosea
        "jl", // Joel
        "am", // Amos
        "ob", // Obadiah
        "jon", // Jonah
        "mi", // Micah
        "na", // Nahum
        "hb", // Habakkuk
        "zep", // Zephaniah
        "hg", // Haggai
        "zec", // Zecchariah
        "mal", // Malachi
        "mt", // Matthew
        "mk", // Mark
        "lk", // Luke
        "jn", // John
        "acts", // Acts
        "rom", // Romans
        "1cor", // I Corinthians
        "2cor", // II Corinthians
        "gal", // Galatians
        "eph", // Ephesians
        "phil", // Philippians
        "col", // Colossians
        "1thes", // I Thessalonians
        "2thes", // II Thessalonians
        "1tm", // I Timothy
        "2tm", // II Timothy
        "ti", // Titus
        "phlm", // Philemon
        "heb", // Hebrews
        "jas", // James
        "1pt", // I Peter
        "2pt", // II Peter
        "1jn", // I John
        "2jn", // II John
        "3jn", // III John
        "jude", // Jude
        "re" // Revelation
    };

    /**
     * This is a third set of short file names, again 73 entries in the shared book order. The
     * Ecclesiastes entry is "Qo", the only code here with a capital letter. Where file names are
     * case sensitive, lowering it would point at a different file than this entry does now. Many
     * codes here match the set above (Genesis "gn", Exodus "ex"), but not all (Numbers is "nb"
     * here and "nm" there), so the sets cannot be swapped for one another.
     */
    String[] filelist2 = {

        "gn", // Genesis
        "ex", // Exodus
        "lv", // Leviticus
        "nb", // Numbers
        "dt", // Deuteronomy
        "jos", // Joshua
        "jg", // Judges
        "rt", // Ruth
        "1s", // I Samuel
        "2s", // II Samuel
        "1k", // I Kings
        "2k", // II Kings
        "1ch", // I Chronicles
        "2ch", // II Chronicles
        "ezr", // Ezra
        "ne", // Nehemiah
        "tb", // Tobit
        "jdt", // Judith
        "est", // Esther
        "1m", // I Maccabees
        "2m", // II Maccabees
        "jb", // Job
        "ps", // Psalms
        "pr", // Proverbs
        "Qo", // Ecclesiastes
        "sg", // Song of Solomon
        "ws", // Wisdom
        "si", // Sirach (Ecclesiasticus)
        "is", // Isaiah
        "jr", // Jeremiah
        "lm", // Lamentations
        "ba", // Baruch
        "ezk", // Ezekiel
        "dn", // Daniel
        "hos", // Hosea
        "jl", // Joel
        "am", // Amos
        "ob", // Obadiah
        "jon", // Jonah
        "mi", // Micah
        "na", // Nahum
        "hab", // Habakkuk
        "zp", // Zephaniah
        "hg", // Haggai
        "zc", // Zecchariah
        "ml", // Malachi
        "mt", // Matthew
        "mk", // Mark
        "lk", // Luke
        "jn", // John
        "ac", // Acts
        "rm", // Romans
        "1co", // I Corinthians
        "2co", // II Corinthians
        "ga", // Galatians
        "ep", // Ephesians
        "ph", // Philippians
        "col", // Colossians
        "1th", // I Thessalonians
        "2th", // II Thessalonians
        "1tm", // I Timothy
        "2tm", // II Timothy
        "tt", // Titus
        "phm", // Philemon
        "heb", // Hebrews
        "jm", // James
        "1p", // I Peter
        "2p", // II Peter
        "1jn", // I John
        "2jn", // II John
        "3jn", // III John
        "jude", // Jude
        "rv" // Revelation
    };

    // 選取檔案設定。
    //--------------------------------------------------------
    private Object[][] filelist4 = {
        {
            "1.創世紀", new Boolean(true)
        },
        {
            "2.出谷紀", new Boolean(true)
        },
        {
            "3.肋未紀", new Boolean(true)
        },
        {
            "4.戶籍紀", new Boolean(true)
        },
        {
            "5.申命紀", new Boolean(true)
        },
        {
            "6.若蘇厄書", new Boolean(true)
        },
        {
            "7.民長紀", new Boolean(true)
        },
        {
            "8.盧德傳", new Boolean(true)
        },
        {
            "9.撒慕爾紀上", new Boolean(true)
        },
        {
            "10.撒慕爾紀下", new Boolean(true)
        },
        {
            "11.列王紀上", new Boolean(true)
        },
        {
            "12.列王紀下", new Boolean(true)
        },
        {
            "13.編年紀上", new Boolean(true)
        },
        {
            "14.編年紀下", new Boolean(true)
        },
        {
            "15.厄斯德拉上", new Boolean(true)
        },
        {
            "16.厄斯德拉下", new Boolean(true)
        },
        {
            "17.多俾亞傳", new Boolean(true)
        },
        {
            "18.友弟德傳", new Boolean(true)
        },
        {
            "19.艾斯德爾", new Boolean(true)
        },
        {
            "20.瑪加伯上", new Boolean(true)
        },
        {
            "21.瑪加伯下", new Boolean(true)
        },
        {
            "22.約伯傳", new Boolean(true)
        },
        {
            "23.聖詠集", new Boolean(true)
        },
        {
            "24.箴言", new Boolean(true)
        },
        {
            "25.訓道篇", new Boolean(true)
        },
        {
            "26.雅歌", new Boolean(true)
        },
        {
            "27.智慧篇", new Boolean(true)
        },
        {
            "28.德訓篇", new Boolean(true)
        },
        {
            "29.依撒意亞", new Boolean(true)
        },
        {
            "30.耶肋米亞", new Boolean(true)
        },
        {
            "31.耶肋米亞哀歌", new Boolean(true)
        },
        {
            "32.巴路克", new Boolean(true)
        },
        {
            "33.厄則克耳", new Boolean(true)
        },
        {
            "34.達尼爾", new Boolean(true)
        },
        {
            "35.歐瑟亞", new Boolean(true)
        },
        {
            "36.岳厄爾", new Boolean(true)
        },
        {
            "37.亞毛斯", new Boolean(true)
        },
        {
            "38.亞北底亞", new Boolean(true)
        },
        {
            "39.約納", new Boolean(true)
        },
        {
            "40.米該亞", new Boolean(true)
        },
        {
            "41.納鴻", new Boolean(true)
        },
        {
            "42.哈巴谷", new Boolean(true)
        },
        {
            "43.索福尼亞", new Boolean(true)
        },
        {
            "44.哈蓋", new Boolean(true)
        },
        {
            "45.匝加利亞", new Boolean(true)
        },
        {
            "46.瑪拉基亞", new Boolean(true)
        },
        {
            "47.瑪竇福音", new Boolean(true)
        },
        {
            "48.馬爾谷福音", new Boolean(true)
        },
        {
            "49.路加福音", new Boolean(true)
        },
        {
            "50.若望福音", new Boolean(true)
        },
        {
            "51.宗徒大事錄", new Boolean(true)
        },
        {
            "52.羅馬書", new Boolean(true)
        },
        {
            "53.格林多前書", new Boolean(true)
        },
        {
            "54.格林多後書", new Boolean(true)
        },
        {
            "55.迦拉達書", new Boolean(true)
        },
        {
            "56.厄弗所書", new Boolean(true)
        },
        {
            "57.斐理伯書", new Boolean(true)
        },
        {
            "58.哥羅森書", new Boolean(true)
        },
        {
            "59.得撒洛尼前書", new Boolean(true)
        },
        {
            "60.得撒洛尼後書", new Boolean(true)
        },
        {
            "61.弟茂德前書", new Boolean(true)
        },
        {
            "62.弟茂德後書", new Boolean(true)
        },
        {
            "63.弟鐸書", new Boolean(true)
        },
        {
            "64.費肋孟書", new Boolean(true)
        },
        {
            "65.希伯來書", new Boolean(true)
        },
        {
            "66.雅各伯書", new Boolean(true)
        },
        {
            "67.伯多祿前書", new Boolean(true)
        },
        {
            "68.伯多祿後書", new Boolean(true)
        },
        {
            "69.若望一書", new Boolean(true)
        },
        {
            "70.若望二書", new Boolean(true)
        },
        {
            "71.若望三書", new Boolean(true)
        },
        {
            "72.猶達書", new Boolean(true)
        },
        {
            "73.默示錄", new Boolean(true)
        }
    };

    // 檔案
    //=======================================
    // 編號，簡稱，書名，始章，終章
    private String[][] m_book = {
        {
            "1", "創", "創世紀", "1", "50"
        },
        {
            "2", "出", "出谷紀", "1", "40"
        },
        {
            "3", "肋", "肋未紀", "1", "27"
        },
        {
            "4", "戶", "戶籍紀", "1", "37"
        },
        {
            "5", "申", "申命紀", "1", "34"
        },
        {
            "6", "蘇", "若蘇厄書", "1", "24"
        },
        {
            "7", "民", "民長紀", "1", "21"
        },
        {
            "8", "盧", "盧德傳", "1", "4"
        },
        {
            "9", "撒上", "撒慕爾紀上", "1", "31"
        },
        {
            "10", "撒下", "撒慕爾紀下", "1", "24"
        },
        {
            "11", "列上", "列王紀上", "1", "22"
        },
        {
            "12", "列下", "列王紀下", "1", "25"
        },
        {
            "13", "編上", "編年紀上", "1", "29"
        },
        {
            "14", "編下", "編年紀下", "1", "36"
        },
        {
            "15", "厄上", "厄斯德拉上", "1", "10"
        },
        {
            "16", "厄下", "厄斯德拉下", "1", "13"
        },
        {
            "17", "多", "多俾亞傳", "1", "14"
        },
        {
            "18", "友", "友弟德傳", "1", "16"
        },
        {
            "19", "艾", "艾斯德爾傳", "1", "10"
        },
        {
            "20", "加上", "瑪加伯上", "1", "16"
        },
        {
            "21", "加下", "瑪加伯下", "1", "15"
        },
        {
            "22", "約", "約伯傳", "1", "42"
        },
        {
            "23", "詠", "聖詠集", "1", "151"
        },
        {
            "24", "箴", "箴言", "1", "31"
        },
        {
            "25", "訓", "訓道篇", "1", "12"
        },
        {
            "26", "歌", "雅歌", "1", "8"
        },
        {
            "27", "智", "智慧篇", "1", "19"
        },
        {
            "28", "德", "德訓篇", "1", "51"
        },
        {
            "29", "依", "依撒意亞", "1", "66"
        },
        {
            "30", "耶", "耶肋米亞", "1", "52"
        },
        {
            "31", "哀", "哀歌", "1", "5"
        },
        {
            "32", "巴", "巴路克", "1", "6"
        },
        {
            "33", "則", "厄則克耳", "1", "48"
        },
        {
            "34", "達", "達尼爾", "1", "14"
        },
        {
            "35", "歐", "歐瑟亞", "1", "14"
        },
        {
            "36", "岳", "岳厄爾", "1", "4"
        },
        {
            "37", "亞", "亞毛斯", "1", "9"
        },
        {
            "38", "北", "亞北底亞", "1", "1"
        },
        {
            "39", "納", "約納", "1", "4"
        },
        {
            "40", "米", "米該亞", "1", "7"
        },
        {
            "41", "鴻", "納鴻", "1", "3"
        },
        {
            "42", "哈", "哈巴谷", "1", "3"
        },
        {
            "43", "索", "索福尼亞", "1", "3"
        },
        {
            "44", "蓋", "哈蓋", "1", "2"
        },
        {
            "45", "匝", "匝加利亞", "1", "14"
        },
        {
            "46", "拉", "瑪拉基亞", "1", "3"
        },
        {
            "47", "瑪", "瑪竇福音", "1", "28"
        },
        {
            "48", "谷", "馬爾谷福音", "1", "16"
        },
        {
            "49", "路", "路加福音", "1", "24"
        },
        {
            "50", "若", "若望福音", "1", "21"
        },
        {
            "51", "宗", "宗徒大事錄", "1", "28"
        },
        {
            "52", "羅", "羅馬書", "1", "16"
        },
        {
            "53", "格前", "格林多前書", "1", "16"
        },
        {
            "54", "格後", "格林多後書", "1", "13"
        },
        {
            "55", "迦", "迦拉達書", "1", "6"
        },
        {
            "56", "弗", "厄弗所書", "1", "6"
        },
        {
            "57", "斐", "斐理伯書", "1", "4"
        },
        {
            "58", "哥", "哥羅森書", "1", "4"
        },
        {
            "59", "得前", "得撒洛尼前書", "1", "5"
        },
        {
            "60", "得後", "得撒洛尼後書", "1", "3"
        },
        {
            "61", "弟前", "弟茂德前書", "1", "6"
        },
        {
            "62", "弟後", "弟茂德後書", "1", "4"
        },
        {
            "63", "鐸", "弟鐸書", "1", "3"
        },
        {
            "64", "費", "費肋孟書", "1", "1"
        },
        {
            "65", "希", "希伯來書", "1", "13"
        },
        {
            "66", "雅", "雅各伯書", "1", "5"
        },
        {
            "67", "伯前", "伯多祿前書", "1", "5"
        },
        {
            "68", "伯後", "伯多祿後書", "1", "3"
        },
        {
            "69", "若一", "若望一書", "1", "5"
        },
        {
            "70", "若二", "若望二書", "1", "1"
        },
        {
            "71", "若三", "若望三書", "1", "1"
        },
        {
            "72", "猶", "猶達書", "1", "1"
        },
        {
            "73", "默", "默示錄", "1", "22"
        }
    };

    /**
     * This is a raw Vector, so its element type is not checked when it is compiled. Code that
     * reads from it must cast each element to the type that was stored. The Vector is synchronized
     * on every call, which does not by itself make a sequence of calls atomic.
     */
    private Vector m_lines;
    /**
     * This is a compile-time constant, so the value 4 is copied into any class that uses it.
     * Classes compiled apart from this one keep the old value until they are rebuilt. With a tab
     * width of 4, a tab at column 1 would move the text to column 4 if tab stops fall at multiples
     * of the size.
     */
    public static final int TAB_SIZE = 4;

    // 副程式主入口。
    // -----------------------------------
    public static void main(String[] args) {
        // The new frame is not kept in a variable. Everything it needs (building the window,
        // registering itself as a listener, loading text) has to happen inside its constructor.
        // Once the frame is shown, the Swing event thread holds a reference to it and keeps it
        // alive after main returns.
        new Ebd1006();
    }

} /*EOF*/
