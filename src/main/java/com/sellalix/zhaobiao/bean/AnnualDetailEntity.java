/*
 * Groups one year's report for a company into six sections: basic data (reusing AnnualListEntity),
 * shareholders, assets, outward investments, equity changes and social insurance. Three sections
 * hold a count plus a list of rows, two are flat sets of Strings, and each nested class only gets
 * and sets its fields. A section that is never set stays null, and so does each list, so readers
 * must check every getter before using it. Each nested type is Serializable, so Java serialization
 * can write the whole report as one object.
 */
package com.sellalix.zhaobiao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业年报详情 (getCompanyAnnualReport). The three amounts of companySheBao are JSON text
 * that the caller turns into AnnualSheBaoEntity.
 */
public class AnnualDetailEntity implements Serializable {

    /**
     * This is the same type as a row of the report list, so the list page and this section expose
     * the same eleven fields.
     */
    private AnnualListEntity companyJiBen;
    /**
     * The next four sections are separate nested types, so each one's rows can't be passed where
     * another section's rows are expected.
     */
    private CompanyGuDongBean companyGuDong;
    private CompanyZiChanBean companyZiChan;
    private CompanyDuiWaiBean companyDuiWai;
    private CompanyGuQuanBean companyGuQuan;
    /**
     * Stays null when the report has no social-insurance section, so getCompanySheBao() returns
     * null and the caller's second parse of the amounts must be skipped.
     */
    private CompanySheBaoBean companySheBao;

    public AnnualListEntity getCompanyJiBen() {
        return companyJiBen;
    }

    public void setCompanyJiBen(AnnualListEntity companyJiBen) {
        this.companyJiBen = companyJiBen;
    }

    /**
     * Returns the stored section object itself, so edits made through it change this report as
     * well.
     */
    public CompanyGuDongBean getCompanyGuDong() {
        return companyGuDong;
    }

    public void setCompanyGuDong(CompanyGuDongBean companyGuDong) {
        this.companyGuDong = companyGuDong;
    }

    public CompanyZiChanBean getCompanyZiChan() {
        return companyZiChan;
    }

    public void setCompanyZiChan(CompanyZiChanBean companyZiChan) {
        this.companyZiChan = companyZiChan;
    }

    public CompanyDuiWaiBean getCompanyDuiWai() {
        return companyDuiWai;
    }

    public void setCompanyDuiWai(CompanyDuiWaiBean companyDuiWai) {
        this.companyDuiWai = companyDuiWai;
    }

    public CompanyGuQuanBean getCompanyGuQuan() {
        return companyGuQuan;
    }

    public void setCompanyGuQuan(CompanyGuQuanBean companyGuQuan) {
        this.companyGuQuan = companyGuQuan;
    }

    public CompanySheBaoBean getCompanySheBao() {
        return companySheBao;
    }

    public void setCompanySheBao(CompanySheBaoBean companySheBao) {
        this.companySheBao = companySheBao;
    }

    /**
     * 股东及出资信息
     */
    public static class CompanyGuDongBean implements Serializable {

        /**
         * Kept apart from the list: nothing here makes totalCount equal list.size(), so a count of
         * 12 beside 10 rows is not rejected.
         */
        private int totalCount;
        /**
         * Null when never set, not an empty list, so iterate only after a null check. Elements
         * must stay Serializable, because serializing the report writes each list element and
         * throws NotSerializableException on one that is not.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, not a copy, so later changes to that list show up here
         * too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One shareholder row: the subscribed (subcribe*) and paid (paid*) contributions sit side
         * by side, each with its own date, limit and way, and all of them are free text. Values
         * are neither checked nor converted, and any of them may be null.
         */
        public static class ListBean implements Serializable {

            private String companyName;
            private String contributiveInitiator;
            private String subcribeContributiveDate;
            private String paidContributiveDate;
            /**
             * A limit is a String, so any figure in it must be parsed by the reader before
             * arithmetic; Double.parseDouble throws on null or non-numeric text.
             */
            private String subcribeContributiveLimit;
            private String paidContributiveLimit;
            private String subcribeContributiveWay;
            private String paidContributiveWay;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getContributiveInitiator() {
                return contributiveInitiator;
            }

            public void setContributiveInitiator(String contributiveInitiator) {
                this.contributiveInitiator = contributiveInitiator;
            }

            public String getSubcribeContributiveDate() {
                return subcribeContributiveDate;
            }

            public void setSubcribeContributiveDate(String subcribeContributiveDate) {
                this.subcribeContributiveDate = subcribeContributiveDate;
            }

            public String getPaidContributiveDate() {
                return paidContributiveDate;
            }

            public void setPaidContributiveDate(String paidContributiveDate) {
                this.paidContributiveDate = paidContributiveDate;
            }

            public String getSubcribeContributiveLimit() {
                return subcribeContributiveLimit;
            }

            public void setSubcribeContributiveLimit(String subcribeContributiveLimit) {
                this.subcribeContributiveLimit = subcribeContributiveLimit;
            }

            public String getPaidContributiveLimit() {
                return paidContributiveLimit;
            }

            public void setPaidContributiveLimit(String paidContributiveLimit) {
                this.paidContributiveLimit = paidContributiveLimit;
            }

            public String getSubcribeContributiveWay() {
                return subcribeContributiveWay;
            }

            public void setSubcribeContributiveWay(String subcribeContributiveWay) {
                this.subcribeContributiveWay = subcribeContributiveWay;
            }

            public String getPaidContributiveWay() {
                return paidContributiveWay;
            }

            public void setPaidContributiveWay(String paidContributiveWay) {
                this.paidContributiveWay = paidContributiveWay;
            }
        }
    }

    /**
     * 资产状况
     */
    public static class CompanyZiChanBean implements Serializable {

        /**
         * All eight figures are Strings, so each passes through exactly as it was set and no
         * relation between them is checked. For example, totalAssets 100 with totalLiabilities 60
         * and totalOwnersEquity 40 are stored as three independent texts, and nothing verifies
         * that 60 plus 40 gives 100.
         */
        private String totalAssets;
        private String totalOwnersEquity;
        private String grossRevenue;
        private String totalProfit;
        private String mainBusinessIncomeTotalRevenue;
        private String margin;
        private String totalTax;
        private String totalLiabilities;

        public String getTotalAssets() {
            return totalAssets;
        }

        public void setTotalAssets(String totalAssets) {
            this.totalAssets = totalAssets;
        }

        public String getTotalOwnersEquity() {
            return totalOwnersEquity;
        }

        public void setTotalOwnersEquity(String totalOwnersEquity) {
            this.totalOwnersEquity = totalOwnersEquity;
        }

        public String getGrossRevenue() {
            return grossRevenue;
        }

        public void setGrossRevenue(String grossRevenue) {
            this.grossRevenue = grossRevenue;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getMainBusinessIncomeTotalRevenue() {
            return mainBusinessIncomeTotalRevenue;
        }

        public void setMainBusinessIncomeTotalRevenue(String mainBusinessIncomeTotalRevenue) {
            this.mainBusinessIncomeTotalRevenue = mainBusinessIncomeTotalRevenue;
        }

        public String getMargin() {
            return margin;
        }

        public void setMargin(String margin) {
            this.margin = margin;
        }

        public String getTotalTax() {
            return totalTax;
        }

        public void setTotalTax(String totalTax) {
            this.totalTax = totalTax;
        }

        public String getTotalLiabilities() {
            return totalLiabilities;
        }

        public void setTotalLiabilities(String totalLiabilities) {
            this.totalLiabilities = totalLiabilities;
        }
    }

    /**
     * 对外投资信息
     */
    public static class CompanyDuiWaiBean implements Serializable {

        /**
         * Same rule as the shareholder section: this count and the length of list are not tied
         * together.
         */
        private int totalCount;
        /**
         * Rows are ListBeanX, a class of their own, so an adapter written for another section's
         * rows can't take these.
         */
        private List<ListBeanX> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One outward investment: only the invested company's name and its credit code, and either
         * may be null.
         */
        public static class ListBeanX implements Serializable {

            private String investmentCompany;
            private String investmentCreditCode;

            public String getInvestmentCompany() {
                return investmentCompany;
            }

            public void setInvestmentCompany(String investmentCompany) {
                this.investmentCompany = investmentCompany;
            }

            public String getInvestmentCreditCode() {
                return investmentCreditCode;
            }

            public void setInvestmentCreditCode(String investmentCreditCode) {
                this.investmentCreditCode = investmentCreditCode;
            }
        }
    }

    /**
     * 股权变更信息
     */
    public static class CompanyGuQuanBean implements Serializable {

        /**
         * Count of equity changes; it follows the same null and count rules as the other two list
         * sections.
         */
        private int totalCount;
        private List<ListBeanY> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ListBeanY> getList() {
            return list;
        }

        public void setList(List<ListBeanY> list) {
            this.list = list;
        }

        /**
         * One equity change: the shareholder, the holding before and after, and the change date,
         * all as text. Before and after are never compared or converted here, so a change from
         * "10%" to "5%" is shown exactly as it was set.
         */
        public static class ListBeanY implements Serializable {

            private String stockShareholder;
            private String stockBeforeChange;
            private String stockAfterChange;
            private String stockChangeDate;

            public String getStockShareholder() {
                return stockShareholder;
            }

            public void setStockShareholder(String stockShareholder) {
                this.stockShareholder = stockShareholder;
            }

            public String getStockBeforeChange() {
                return stockBeforeChange;
            }

            public void setStockBeforeChange(String stockBeforeChange) {
                this.stockBeforeChange = stockBeforeChange;
            }

            public String getStockAfterChange() {
                return stockAfterChange;
            }

            public void setStockAfterChange(String stockAfterChange) {
                this.stockAfterChange = stockAfterChange;
            }

            public String getStockChangeDate() {
                return stockChangeDate;
            }

            public void setStockChangeDate(String stockChangeDate) {
                this.stockChangeDate = stockChangeDate;
            }
        }
    }

    /**
     * 社保信息
     */
    public static class CompanySheBaoBean implements Serializable {

        /**
         * The five insurance fields and the three money fields are all Strings. One that is never
         * set reads as null, so display code must supply its own placeholder.
         */
        private String endowmentInsurance;
        private String medicalInsurance;
        private String maternityInsurance;
        private String unemploymentInsurance;
        private String employmentInjuryInsurance;
        private String unitPaymentBase;
        private String actualAmountPaid;
        private String unitArrearsMoney;

        public String getEndowmentInsurance() {
            return endowmentInsurance;
        }

        public void setEndowmentInsurance(String endowmentInsurance) {
            this.endowmentInsurance = endowmentInsurance;
        }

        public String getMedicalInsurance() {
            return medicalInsurance;
        }

        public void setMedicalInsurance(String medicalInsurance) {
            this.medicalInsurance = medicalInsurance;
        }

        public String getMaternityInsurance() {
            return maternityInsurance;
        }

        public void setMaternityInsurance(String maternityInsurance) {
            this.maternityInsurance = maternityInsurance;
        }

        public String getUnemploymentInsurance() {
            return unemploymentInsurance;
        }

        public void setUnemploymentInsurance(String unemploymentInsurance) {
            this.unemploymentInsurance = unemploymentInsurance;
        }

        public String getEmploymentInjuryInsurance() {
            return employmentInjuryInsurance;
        }

        public void setEmploymentInjuryInsurance(String employmentInjuryInsurance) {
            this.employmentInjuryInsurance = employmentInjuryInsurance;
        }

        public String getUnitPaymentBase() {
            return unitPaymentBase;
        }

        public void setUnitPaymentBase(String unitPaymentBase) {
            this.unitPaymentBase = unitPaymentBase;
        }

        public String getActualAmountPaid() {
            return actualAmountPaid;
        }

        public void setActualAmountPaid(String actualAmountPaid) {
            this.actualAmountPaid = actualAmountPaid;
        }

        public String getUnitArrearsMoney() {
            return unitArrearsMoney;
        }

        public void setUnitArrearsMoney(String unitArrearsMoney) {
            this.unitArrearsMoney = unitArrearsMoney;
        }
    }
}
