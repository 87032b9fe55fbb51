/*
 * Mutable holder for thirteen strings, with one getter and one setter per position. The
 * constructor fills every field through its setter in positional order. No value is checked,
 * copied or transformed, so each getter returns exactly the reference last set for its position,
 * null included.
 */
package com.obrenix;

public class ThirteenStringRecord
{
    /**
     * Each field holds the value of the position its name gives, set only through the matching
     * setter.
     */
    private String first;
    private String second;
    private String third;
    private String fourth;
    private String fifth;
    private String sixth;
    private String seventh;
    private String eighth;
    private String ninth;
    private String tenth;
    private String eleventh;
    private String twelfth;
    private String thirteenth;

    /**
     * Parameter order fixes the positions: firstValue lands in first and so on, up to
     * thirteenthValue in thirteenth. All arguments share the type String, so a swapped pair
     * compiles and silently lands in the wrong position.
     */
    public ThirteenStringRecord(String firstValue,
                                String secondValue,
                                String thirdValue,
                                String fourthValue,
                                String fifthValue,
                                String sixthValue,
                                String seventhValue,
                                String eighthValue,
                                String ninthValue,
                                String tenthValue,
                                String eleventhValue,
                                String twelfthValue,
                                String thirteenthValue)
    {
        setFirstValue(firstValue);
        setSecondValue(secondValue);
        setThirdValue(thirdValue);
        setFourthValue(fourthValue);
        setFifthValue(fifthValue);
        setSixthValue(sixthValue);
        setSeventhValue(seventhValue);
        setEighthValue(eighthValue);
        setNinthValue(ninthValue);
        setTenthValue(tenthValue);
        setEleventhValue(eleventhValue);
        setTwelfthValue(twelfthValue);
        setThirteenthValue(thirteenthValue);
    }

    /**
     * Accessor pairs are declared out of positional order, but each one reads or writes only the
     * field of its own position, so their order in the class has no effect.
     */
    public String getTenthValue()
    {
        return tenth;
    }

    public void setTenthValue(String tenthValue)
    {
        tenth = tenthValue;
    }

    public String getFirstValue()
    {
        return first;
    }

    public void setFirstValue(String firstValue)
    {
        first = firstValue;
    }

    public String getEleventhValue()
    {
        return eleventh;
    }

    public void setEleventhValue(String eleventhValue)
    {
        eleventh = eleventhValue;
    }

    public String getNinthValue()
    {
        return ninth;
    }

    public void setNinthValue(String ninthValue)
    {
        ninth = ninthValue;
    }

    public String getFourthValue()
    { return fourth; }

    public void setFourthValue(String fourthValue)
    { fourth = fourthValue; }

    public String getSeventhValue()
    {
        return seventh;
    }

    public void setSeventhValue(String seventhValue)
    {
        seventh = seventhValue;
    }

    public String getTwelfthValue()
    {
        return twelfth;
    }

    public void setTwelfthValue(String twelfthValue)
    {
        twelfth = twelfthValue;
    }

    public String getThirdValue()
    { return third; }

    public void setThirdValue(String thirdValue)
    {
        third = thirdValue;
    }

    public String getFifthValue()
    { return fifth; }

    public void setFifthValue(String fifthValue)
    {
        fifth = fifthValue;
    }

    public String getSixthValue()
    {
        return sixth;
    }

    public void setSixthValue(String sixthValue)
    {
        sixth = sixthValue;
    }

    public String getSecondValue()
    {
        return second;
    }

    public void setSecondValue(String secondValue)
    {
        second = secondValue;
    }

    public String getThirteenthValue()
    {
        return thirteenth;
    }

    public void setThirteenthValue(String thirteenthValue)
    {
        thirteenth = thirteenthValue;
    }

    /**
     * Here the setter comes before its getter; both still touch only eighth.
     */
    public void setEighthValue(String eighthValue)
    {
        eighth = eighthValue;
    }

    public String getEighthValue()
    {
        return eighth;
    }
}
