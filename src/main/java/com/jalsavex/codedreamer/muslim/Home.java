/*
 * A fragment that inflates the home layout and fills two of its text views with a verse fetched
 * over the network. onCreateView stores the inflated root in the view field and then calls
 * getVerset. getVerset sends a request through the Volley queue held by VolleySingleton, and its
 * success callback writes into views found under that stored root. Static helpers supply a
 * sura-name lookup, a modulo that never returns a negative, and a calendar computation returning
 * eight numbers. An inner pager adapter builds one page per entry in a fixed title list.
 */
package com.jalsavex.codedreamer.muslim;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.astuetz.PagerSlidingTabStrip;
import com.jalsavex.codedreamer.muslim.Models.recitator.verset;
import com.jalsavex.codedreamer.muslim.Request.versetRequest;
import com.jalsavex.codedreamer.muslim.Utility.VolleySingleton;

import java.util.Calendar;
import java.util.HashMap;

public class Home extends Fragment {

    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private MyPagerAdapter adapter;
    private Drawable oldBackground = null;
    private TextView currentDate;
    private View view;
    private TextView currentHijriDate;
    private int currentColor = 0xFF666666;
    TabHost tabHost;

    public static Home newInstance(String param1, String param2) {
        Home fragment = new Home();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public Home() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout is assigned to the view field before getVerset runs, because getVerset takes its
     * Context from that field and the later callback searches it for its text views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      view =  inflater.inflate(R.layout.fragment_home,container,false);

        getVerset();

        return view;
    }

    /**
     * Asynchronous: the views are filled only when versetRequest calls onSuccess, so the fragment
     * is first shown without the verse. onError ignores the message, leaving the text views as the
     * layout defines them.
     */
    private void getVerset(){
        RequestQueue queue = VolleySingleton.getInstance(view.getContext()).getRequestQueue();

                versetRequest verrequest = new versetRequest(queue);
                verrequest.getVerset(new versetRequest.versetInteface() {
            @Override
            public void onSuccess(verset verset) {
                if(verset!=null){
                    TextView currentVerset = view.findViewById(R.id.textView10);
                    // Frames the verse between the previous and current ayah numbers, so an ayah
                    // of "5" shows as "{4} text {5}". Integer.parseInt throws
                    // NumberFormatException if getAyah() is not a plain decimal integer.
                    currentVerset.setText("{"+ (Integer.parseInt(verset.getAyah())-1)+"} "+verset.getVerse()+" {"+Integer.parseInt(verset.getAyah())+"}");

                    TextView currentSurat = view.findViewById(R.id.textView12);
                    // Appending "" turns the sura value into the String key that getSouratName
                    // expects.
                    currentSurat.setText(" سورة "+getSouratName(verset.getSurat()+""));

                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Java's % keeps the sign of n, so m is added and the remainder taken again to land in [0, m):
     * gmod(-3, 7) gives -3, then 4, then 4.
     */
    static double gmod(double n, double m)
    {
        return ( ( n % m ) + m ) % m;
    }

    /**
     * Keys are decimal strings "1" to "114" without leading zeros, and map.get returns null for
     * any other key. The map is rebuilt on each call.
     */
    static String getSouratName(String surat){

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("1", "\"الفاتحة\"");
        map.put("2", "البقرة");
        map.put("3", "آل عمران");
        map.put("4", "النساء");
        map.put("5", "المائدة");
        map.put("6", "الأنعام");
        map.put("7", "الأعراف");
        map.put("8", "الأنفال");
        map.put("9", "التوبة");
        map.put("10", "يونس");
        map.put("11", "هود");
        map.put("12", "يوسف");
        map.put("13", "الرعد");
        map.put("14", "ابراهيم");
        map.put("15", "الحجر");
        map.put("16", "النحل");
        map.put("17", "الإسراء");
        map.put("18", "الكهف");
        map.put("19", "مريم");
        map.put("20", "طه");
        map.put("21", "الأنبياء");
        map.put("22", "الحج");
        map.put("23", "المؤمنون");
        map.put("24", "النور");
        map.put("25", "الفرقان");
        map.put("26", "الشعراء");
        map.put("27", "النمل");
        map.put("28", "القصص");
        map.put("29", "العنكبوت");
        map.put("30", "الروم");
        map.put("31", "لقمان");
        map.put("32", "السجدة");
        map.put("33", "الأحزاب");
        map.put("34", "سبإ");
        map.put("35", "فاطر");
        map.put("36", "يس");
        map.put("37", "الصافات");
        map.put("38", "ص");
        map.put("39", "الزمر");
        map.put("40", "غافر");
        map.put("41", "فصلت");
        map.put("42", "الشورى");
        map.put("43", "الزخرف");
        map.put("44", "الدخان");
        map.put("45", "الجاثية");
        map.put("46", "الأحقاف");
        map.put("47", "محمد");
        map.put("48", "الفتح");
        map.put("49", "الحجرات");
        map.put("50", "ق");
        map.put("51", "الذاريات");
        map.put("52", "الطور");
        map.put("53", "النجم");
        map.put("54", "القمر");
        map.put("55", "الرحمن");
        map.put("56", "الواقعة");
        map.put("57", "الحديد");
        map.put("58", "المجادلة");
        map.put("59", "الحشر");
        map.put("60", "الممتحنة");
        map.put("61", "الصف");
        map.put("62", "الجمعة");
        map.put("63", "المنافقون");
        map.put("64", "التغابن");
        map.put("65", "الطلاق");
        map.put("66", "التحريم");
        map.put("67", "الملك");
        map.put("68", "القلم");
        map.put("69", "الحاقة");
        map.put("70", "المعارج");
        map.put("71", "نوح");
        map.put("72", "الجن");
        map.put("73", "المزمل");
        map.put("74", "المدثر");
        map.put("75", "القيامة");
        map.put("76", "الانسان");
        map.put("77", "المرسلات");
        map.put("78", "النبإ");
        map.put("79", "النازعات");
        map.put("80", "عبس");
        map.put("81", "التكوير");
        map.put("82", "الإنفطار");
        map.put("83", "المطففين");
        map.put("84", "الإنشقاق");
        map.put("85", "البروج");
        map.put("86", "الطارق");
        map.put("87", "الأعلى");
        map.put("88", "الغاشية");
        map.put("89", "الفجر");
        map.put("90", "البلد");
        map.put("91", "الشمس");
        map.put("92", "الليل");
        map.put("93", "الضحى");
        map.put("94", "الشرح");
        map.put("95", "التين");
        map.put("96", "العلق");
        map.put("97", "القدر");
        map.put("98", "البينة");
        map.put("99", "الزلزلة");
        map.put("100", "العاديات");
        map.put("101", "القارعة");
        map.put("102", "التكاثر");
        map.put("103", "العصر");
        map.put("104", "الهمزة");
        map.put("105", "الفيل");
        map.put("106", "قريش");
        map.put("107", "الماعون");
        map.put("108", "الكوثر");
        map.put("109", "الكافرون");
        map.put("110", "النصر");
        map.put("111", "المسد");
        map.put("112", "الإخلاص");
        map.put("113", "الفلق");
        map.put("114", "الناس");

        return map.get(surat);
    }

    /**
     * The result array holds, in order: day, zero-based month and year of the computed date, j -
     * 1, a zero-based weekday, and the Islamic day, zero-based month and year. When adjust is
     * true, the date used is the current time moved forward by one day.
     */
    static double[] kuwaiticalendar(boolean adjust)
    {
        double a, b, bb, cc, dd, ee, j, wd, tt, g, cjd, m, y, tt1, tt2, k, km, kd, ky;
        double[] myRes = new double[8];
        Calendar today = Calendar.getInstance();

        double date, month, year;
        // mean length of an islamic year (10631 days per 30 years)
        double iyear = 354.3666666666667;
        int adj = 1;

        if (!adjust) adj=0;
        if(adjust) { // adj on
            // With adj equal to 1 this is 86,400,000 ms, one day, which still fits in an int.
            int adjustmili = 1000*60*60*24*adj;
            long todaymili = today.getTimeInMillis() + adjustmili;
            today.setTimeInMillis(todaymili);
        } // adj on
        date= today.get(Calendar.DATE);
        month=today.get(Calendar.MONTH);
        year=today.get(Calendar.YEAR);

        m=month+1;
        y=year;
        // January and February are counted as months 13 and 14 of the previous year, so January
        // 2020 becomes m = 13, y = 2019.
        if(m<3)
        {
            y-=1;
            m+=12;
        }
        a=Math.floor(y/100);
        b=2-a+Math.floor(a/4);
        // The correction b is forced to 0 for years before 1583. In 1582 it is -10 for months
        // after October and for October days after the 4th.
        if (y<1583)b=0;
        if (y==1582)
        {
            if(m>10)  {b=-10;}
            if(m==10)
            {
                b=0;
                if (date>4) {b=-10;}

            }
        }

        // j is the day number that the rest of the method works from. myRes[3] labels j - 1 as the
        // Julian day number.
        j=Math.floor((365.25)*(y+4716))+Math.floor(30.6001*(m+1))+date+b-1524;

        // b is recomputed from j alone. The steps down to the year assignment turn j back into
        // day, month and year, which overwrite the values read from the Calendar.
        b=0;
        if (j>2299160)
        {
            a=Math.floor((j-1867216.25)/36524.25);
            b=1+a-Math.floor(a/4);
        }
        bb=j+b+1524;
        cc=Math.floor((bb-122.1)/365.25);
        dd=Math.floor(365.25*cc);
        ee=Math.floor((bb-dd)/30.6001);
        date=(bb-dd)-Math.floor(30.6001*ee);
        month=ee-1;
        if (ee>13) {cc+=1;month = ee-13;}
        year=cc-4716;



        // wd runs from 1 to 7. For j = 7, gmod(8, 7) is 1, so wd is 2 and myRes[4] is 1.
        wd=gmod(j + 1, 7) + 1;

        // tt counts days from 1948084. Each whole block of 10631 days adds 30 years to the Islamic
        // year through g.
        tt=j-1948084;
        cjd=Math.floor(tt/10631);
        g=cjd;
        tt1=tt-10631*cjd;
        tt2=Math.floor((tt1-0.1335)/iyear);
        k=30*g+tt2;
        tt=tt1-Math.floor(tt2*iyear + 0.1335);
        // Months are taken as 29.5 days. For tt = 31, km = floor(59.5001 / 29.5) = 2 and kd = 31 -
        // floor(59.0002 - 29) = 1, so the result is day 1 of month index 1.
        km=Math.floor((tt+28.5001)/29.5);
        // Days at the end of the year would give km = 13. The clamp keeps them in month 12.
        if (km==13) km=12;
        ky=k;
        kd=tt-Math.floor((29.5001 * km) - 29);
        myRes[0]=date;    //calc date (calc day)
        myRes[1]=month-1; //calc month
        myRes[2]=year;    //calc year
        myRes[3]=j-1;    //julian day number
        myRes[4]=wd-1;    //weekday number
        myRes[5]=kd;    //islami date
        myRes[6]=km-1;    //islami month
        myRes[7]=ky;//islami year

        return (myRes);
    }

    public void onButtonPressed(Uri uri) {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * The page count comes from TITLES.length, so adding a title also adds a page. getPageTitle
     * accepts only positions 0 to 4 and throws ArrayIndexOutOfBoundsException for any other
     * position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private final String[] TITLES = { "RECITATOR", "AYAT", "SOURATES", "LIVRES" ,"AUDIO"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built from the page position each time the pager asks for one.
            return SuperAwesomeCardFragment.newInstance(position);
        }

    }



}
