/*
 * Mutable holder for four strings. The constructor stores them through the setters, in argument
 * order from first to fourth.
 */
package com.obrenix;

public class FourStringRecord
{
    private String firstValue;
    private String secondValue;
    private String thirdValue;
    private String fourthValue;

    /**
     * Nothing is checked or copied, so null arguments are kept as null and each field holds
     * exactly the reference passed for its position.
     */
    public FourStringRecord(String firstValue, String secondValue, String thirdValue,
                            String fourthValue)
    {
        setFirstValue(firstValue);
        setSecondValue(secondValue);
        setThirdValue(thirdValue);
        setFourthValue(fourthValue);
    }

    public String getSecondValue()
    {
        return secondValue;
    }

    public void setSecondValue(String secondValue)
    {
        this.secondValue = secondValue;
    }

    public String getFirstValue()
    {
        return firstValue;
    }

    public void setFirstValue(String firstValue)
    {
        this.firstValue = firstValue;
    }

    public String getThirdValue()
    {
        return thirdValue;
    }

    public void setFourthValue(String fourthValue)
    {
        this.fourthValue = fourthValue;
    }

    public void setThirdValue(String thirdValue)
    {
        this.thirdValue = thirdValue;
    }
}
