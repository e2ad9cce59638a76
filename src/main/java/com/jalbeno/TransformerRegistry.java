/*
 * Gathers eighteen ViewPager.PageTransformer implementation classes under ordinal field names. A
 * caller can pick a page-change animation for the banner by referring to a field instead of
 * importing each transformer class itself. Each field holds a Class object, not a transformer
 * instance.
 */
package com.jalbeno;

import android.support.v4.view.ViewPager;

import com.jalbeno.transformer.EighteenthTransformer;
import com.jalbeno.transformer.EighthTransformer;
import com.jalbeno.transformer.EleventhTransformer;
import com.jalbeno.transformer.FifteenthTransformer;
import com.jalbeno.transformer.FifthTransformer;
import com.jalbeno.transformer.FirstTransformer;
import com.jalbeno.transformer.FourteenthTransformer;
import com.jalbeno.transformer.FourthTransformer;
import com.jalbeno.transformer.NinthTransformer;
import com.jalbeno.transformer.SecondTransformer;
import com.jalbeno.transformer.SeventeenthTransformer;
import com.jalbeno.transformer.SeventhTransformer;
import com.jalbeno.transformer.SixteenthTransformer;
import com.jalbeno.transformer.SixthTransformer;
import com.jalbeno.transformer.TenthTransformer;
import com.jalbeno.transformer.ThirdTransformer;
import com.jalbeno.transformer.ThirteenthTransformer;
import com.jalbeno.transformer.TwelfthTransformer;

/**
 * The fields are public, static and not final, so code anywhere can reassign one to another
 * PageTransformer class. The bounded wildcard type means only PageTransformer subclasses fit. Any
 * change is global, since every reader of that field then sees the new class.
 */
public class TransformerRegistry {

    // Page transformer types that can be selected for the banner's ViewPager
    @SuppressWarnings("unchecked")
     public static Class<? extends ViewPager.PageTransformer>
            first = FirstTransformer.class,
            second = SecondTransformer.class,
            third = ThirdTransformer.class,
            fourth = FourthTransformer.class,
            fifth = FifthTransformer.class,
            sixth = SixthTransformer.class,
            seventh = SeventhTransformer.class,
            eighth = EighthTransformer.class,
            ninth = NinthTransformer.class,
            tenth = TenthTransformer.class,
            eleventh = EleventhTransformer.class,
            twelfth = TwelfthTransformer.class,
            thirteenth = ThirteenthTransformer.class,
            fourteenth = FourteenthTransformer.class,
            fifteenth = FifteenthTransformer.class,
            sixteenth = SixteenthTransformer.class,
            seventeenth = SeventeenthTransformer.class,
            eighteenth = EighteenthTransformer.class;
}
