/*
 * Holds one record of social insurance figures in three groups: amounts actually paid, amounts in
 * arrears and the payment base. Each group is a nested class with one String for each of five
 * insurance types: work injury, pension, maternity, medical and unemployment. The outer object
 * only keeps references to the three group objects and creates none of them, so each group stays
 * null until its setter runs, and callers must check for null before reading into it. All figures
 * stay as text with no parsing, rounding or range check, so an empty, non-numeric or negative
 * string is kept exactly as given.
 */
package com.sellalix.zhaobiao.bean;

public class AnnualSheBaoEntity {

    /**
     * 实缴費用
     */
    private ActualAmountPaidBean Actual_amount_paid;
    /**
     * 欠缴金额
     */
    private UnitArrearsMoneyBean unit_arrears_money;
    /**
     * 缴费基数
     */
    private UnitPaymentBaseBean Unit_payment_base;

    /**
     * Returns the stored group object itself, not a copy, so changing an amount through the
     * returned group also changes this record; the result is null until setActual_amount_paid has
     * run, since the field has no initial value.
     */
    public ActualAmountPaidBean getActual_amount_paid() {
        return Actual_amount_paid;
    }

    /**
     * This field starts with a lowercase letter while the other two start with a capital, yet all
     * three accessors use the same capitalised form, so the field spelling cannot be read off the
     * accessor name.
     */
    public UnitArrearsMoneyBean getUnit_arrears_money() {
        return unit_arrears_money;
    }

    public UnitPaymentBaseBean getUnit_payment_base() {
        return Unit_payment_base;
    }

    /**
     * Stores the given reference, null included, which clears the group again; later edits made to
     * the passed object show through this record.
     */
    public void setActual_amount_paid(ActualAmountPaidBean Actual_amount_paid) {
        this.Actual_amount_paid = Actual_amount_paid;
    }

    public void setUnit_arrears_money(UnitArrearsMoneyBean unit_arrears_money) {
        this.unit_arrears_money = unit_arrears_money;
    }

    public void setUnit_payment_base(UnitPaymentBaseBean Unit_payment_base) {
        this.Unit_payment_base = Unit_payment_base;
    }

    /**
     * Amounts actually paid, one String per insurance type; a type with no value reads as null,
     * and nothing here turns that into zero, so a caller summing these must handle null and parse
     * each value itself.
     */
    public static class ActualAmountPaidBean {
        /**
         * employment_injury_insurance_Actual_amount_paid : 工伤保险
         * endowment_insurance_Actual_amount_paid : 养老保险
         * maternity_insurance_Actual_amount_paid : 生育保险
         * medical_insurance_Actual_amount_paid : 医疗保险
         * unemployment_insurance_Actual_amount_paid : 失业保险
         */

        private String employment_injury_insurance_Actual_amount_paid;
        private String endowment_insurance_Actual_amount_paid;
        private String maternity_insurance_Actual_amount_paid;
        private String medical_insurance_Actual_amount_paid;
        private String unemployment_insurance_Actual_amount_paid;

        /**
         * Every getter in this group returns the raw stored text, and every setter overwrites it
         * with no trimming or checking, so setting " 1200.50 " reads back with its spaces.
         */
        public String getEmployment_injury_insurance_Actual_amount_paid() {
            return employment_injury_insurance_Actual_amount_paid;
        }

        public String getEndowment_insurance_Actual_amount_paid() {
            return endowment_insurance_Actual_amount_paid;
        }

        public String getMaternity_insurance_Actual_amount_paid() {
            return maternity_insurance_Actual_amount_paid;
        }

        public String getMedical_insurance_Actual_amount_paid() {
            return medical_insurance_Actual_amount_paid;
        }

        public String getUnemployment_insurance_Actual_amount_paid() {
            return unemployment_insurance_Actual_amount_paid;
        }

        public void setEmployment_injury_insurance_Actual_amount_paid(String employment_injury_insurance_Actual_amount_paid) {
            this.employment_injury_insurance_Actual_amount_paid = employment_injury_insurance_Actual_amount_paid;
        }

        public void setEndowment_insurance_Actual_amount_paid(String endowment_insurance_Actual_amount_paid) {
            this.endowment_insurance_Actual_amount_paid = endowment_insurance_Actual_amount_paid;
        }

        public void setMaternity_insurance_Actual_amount_paid(String maternity_insurance_Actual_amount_paid) {
            this.maternity_insurance_Actual_amount_paid = maternity_insurance_Actual_amount_paid;
        }

        public void setMedical_insurance_Actual_amount_paid(String medical_insurance_Actual_amount_paid) {
            this.medical_insurance_Actual_amount_paid = medical_insurance_Actual_amount_paid;
        }

        public void setUnemployment_insurance_Actual_amount_paid(String unemployment_insurance_Actual_amount_paid) {
            this.unemployment_insurance_Actual_amount_paid = unemployment_insurance_Actual_amount_paid;
        }
    }

    /**
     * Unpaid amounts per insurance type, built like the paid group but with its own field names,
     * so code copying values between groups must map each of the five fields by hand; a null field
     * means no value was set.
     */
    public static class UnitArrearsMoneyBean {
        /**
         * employment_injury_insurance_arrears_money : 工伤保险
         * endowment_insurance_arrears_money : 养老保险
         * maternity_insurance_arrears_money : 生育保险
         * medical_insurance_arrears_money : 医疗保险
         * unemployment_insurance_arrears_money : 失业保险
         */

        private String employment_injury_insurance_arrears_money;
        private String endowment_insurance_arrears_money;
        private String maternity_insurance_arrears_money;
        private String medical_insurance_arrears_money;
        private String unemployment_insurance_arrears_money;

        public String getEmployment_injury_insurance_arrears_money() {
            return employment_injury_insurance_arrears_money;
        }

        public String getEndowment_insurance_arrears_money() {
            return endowment_insurance_arrears_money;
        }

        public String getMaternity_insurance_arrears_money() {
            return maternity_insurance_arrears_money;
        }

        public String getMedical_insurance_arrears_money() {
            return medical_insurance_arrears_money;
        }

        public String getUnemployment_insurance_arrears_money() {
            return unemployment_insurance_arrears_money;
        }

        public void setEmployment_injury_insurance_arrears_money(String employment_injury_insurance_arrears_money) {
            this.employment_injury_insurance_arrears_money = employment_injury_insurance_arrears_money;
        }

        public void setEndowment_insurance_arrears_money(String endowment_insurance_arrears_money) {
            this.endowment_insurance_arrears_money = endowment_insurance_arrears_money;
        }

        public void setMaternity_insurance_arrears_money(String maternity_insurance_arrears_money) {
            this.maternity_insurance_arrears_money = maternity_insurance_arrears_money;
        }

        public void setMedical_insurance_arrears_money(String medical_insurance_arrears_money) {
            this.medical_insurance_arrears_money = medical_insurance_arrears_money;
        }

        public void setUnemployment_insurance_arrears_money(String unemployment_insurance_arrears_money) {
            this.unemployment_insurance_arrears_money = unemployment_insurance_arrears_money;
        }
    }

    /**
     * Payment base per insurance type. No method here ties base, paid and arrears figures
     * together, so any relation between them, such as comparing paid plus arrears with the base,
     * is computed and checked only by the caller.
     */
    public static class UnitPaymentBaseBean {
        /**
         * employment_injury_insurance_payment_base : 工伤保险
         * endowment_insurance_payment_base : 养老保险
         * maternity_insurance_payment_base : 生育保险
         * medical_insurance_payment_base : 医疗保险
         * unemployment_insurance_payment_base : 失业保险
         */

        private String employment_injury_insurance_payment_base;
        private String endowment_insurance_payment_base;
        private String maternity_insurance_payment_base;
        private String medical_insurance_payment_base;
        private String unemployment_insurance_payment_base;

        public String getEmployment_injury_insurance_payment_base() {
            return employment_injury_insurance_payment_base;
        }

        public String getEndowment_insurance_payment_base() {
            return endowment_insurance_payment_base;
        }

        public String getMaternity_insurance_payment_base() {
            return maternity_insurance_payment_base;
        }

        public String getMedical_insurance_payment_base() {
            return medical_insurance_payment_base;
        }

        public String getUnemployment_insurance_payment_base() {
            return unemployment_insurance_payment_base;
        }

        /**
         * Each setter accepts any string, and the five values are independent, so setting one
         * type's base leaves the other four null until they are set too.
         */
        public void setEmployment_injury_insurance_payment_base(String employment_injury_insurance_payment_base) {
            this.employment_injury_insurance_payment_base = employment_injury_insurance_payment_base;
        }

        public void setEndowment_insurance_payment_base(String endowment_insurance_payment_base) {
            this.endowment_insurance_payment_base = endowment_insurance_payment_base;
        }

        public void setMaternity_insurance_payment_base(String maternity_insurance_payment_base) {
            this.maternity_insurance_payment_base = maternity_insurance_payment_base;
        }

        public void setMedical_insurance_payment_base(String medical_insurance_payment_base) {
            this.medical_insurance_payment_base = medical_insurance_payment_base;
        }

        public void setUnemployment_insurance_payment_base(String unemployment_insurance_payment_base) {
            this.unemployment_insurance_payment_base = unemployment_insurance_payment_base;
        }
    }
}
