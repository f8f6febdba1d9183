/*
 * Holds every column of one order as a mutable bean: id and type codes, two member objects, times
 * kept as strings, eight before and eight after photo references, rating, fund and subsidy
 * amounts, audit results and distance. Data enters through the 55-argument constructor, which
 * copies each argument into the field of the same name, or through the empty constructor followed
 * by setters. No method validates, converts or links fields; codes, times and amounts are read
 * back exactly as set, and toString renders all 55 fields including the nested member and car
 * objects.
 */
package com.obrovel.shifuduan.order.utils;

/**
 * 订单对象
 *
 */
public class OrderData {
	
	
	/**
	 * orderId is a primitive int, so an order built with the empty constructor reports id 0 until
	 * setOrderId is called.
	 */
	private int orderId;//订单ID
	/**
	 * orderType is a bare int, and setOrderType accepts any value, so a code other than the two
	 * listed is stored without complaint.
	 */
	private int orderType;//订单类型 0代价 1空驶
	/**
	 * Held by reference: getMemberIdWork returns the same object that was passed in, so changes
	 * made through it show up in this order; null is allowed.
	 */
	private OrdermemberIdWork memberIdWork;//代价人的一些信息
	/**
	 * Same reference handling as memberIdWork: stored and returned as given, with null allowed and
	 * printed as null by toString.
	 */
	private OrdermemberMem memberMem;//派单人的一些信息
	/**
	 * orderNo is a String separate from the numeric orderId, and nothing here keeps the two
	 * consistent.
	 */
	private String orderNo;//订单编号
	/**
	 * price is a double with no rounding or scale applied, so the getter returns exactly the value
	 * that was set.
	 */
	private double price;//代价金额
	/**
	 * All time fields in this class, sentOrderTime included, are plain Strings; no format is
	 * parsed or checked and no order between them is enforced.
	 */
	private String sentOrderTime;//发单时间
	private int noDisturb;//消音倔  0 不设置     1 设置
	/**
	 * easyWash holds one of the four listed codes, but nothing in this class maps it to a price or
	 * any other field.
	 */
	private int easyWash;//现车清洗 0不  1经济  2中级 3高级
	private String area;//区域
	/**
	 * deployType defaults to 0 with the empty constructor, which under the listed codes reads as
	 * manual assignment.
	 */
	private int deployType;//派单方式 0人工指定 1 抢单
	/**
	 * orderState also defaults to 0, which under the listed codes is the cancelled state, so a
	 * bean built empty and filled by setters must set orderState explicitly or it reads as
	 * cancelled. No transition rules exist, and setOrderState can jump between any codes.
	 */
	private int orderState;//0已撤销1指派中..2待出发3已出发...4待回传...5已回传...6已检验...7代价中...8待结算..9已完成..
	private String position;//位置(地址)
	private String remarkMessage;//订单备注
	private String getOrderTime;//接单时间
	private String setOutTime;//出发时间
	private String startTime;//价前开始时间
	/**
	 * startPic1 to startPic8 and endPic1 to endPic8 pair by number, each before-photo matching the
	 * after-photo with the same suffix; each is just a String and may be null.
	 */
	private String startPic1;//价前车身图
	private String startPic2;//价前引擎盖 
	private String startPic3;//价前油表仪表
	private String startPic4;//价前后视镜
	private String startPic5;//价前档把
	private String startPic6;//价前内饰
	private String startPic7;//价前车尾部件
	private String startPic8;//价前环境
	private String endPic1;//价后车身图
	private String endPic2;//价后引擎盖
	private String endPic3;//价后油表仪表
	private String endPic4;//价后后视镜
	private String endPic5;//价后档把 
	private String endPic6;//价后内饰
	private String endPic7;//价后车尾部件
	private String endPic8;//价后环境
	/**
	 * endTime closes the span opened by startTime, but the two Strings are independent and no
	 * duration is computed.
	 */
	private String endTime;//价后结束时间
	private String evaluationTime;//评价时间
	/**
	 * evaluationLevel is an unbounded int, and no range is checked.
	 */
	private int evaluationLevel;//评价等级
	private String evaluationContent;//评价内容
	private String serviceContent;//代价内容
	/**
	 * carCar is a String separate from the car object below, and the two are not linked.
	 */
	private String carCar;//车辆照片
	/**
	 * memMutualFund and workMutualFund are independent doubles, and no total or difference is
	 * computed here.
	 */
	private double memMutualFund;//被代价人互助基金
	private double workMutualFund;//代价人互助基金
	private OrderCar car;//订单车辆对象
	/**
	 * The six subsidy amounts form three before/after pairs (taxi, time, car), each with one
	 * matching time String below; no after value is derived from its before value.
	 */
	private double taxiSubsidyBefore;//补贴前打车补贴
	private double timeSubsidyBefore;//补贴前时间补贴
	private double carSubsidyBefore;//补贴前车补贴
	private double taxiSubsidyAfter;//补贴后打车补贴
	private double timeSubsidyAfter;//补贴后时间补贴
	private double carSubsidyAfter;//补贴后车补贴
	private String taxiSubsidyTime;//打车补贴时间
	private String timeSubsidyTime;//时间补贴时间
	private String carSubsidyTime;//车补贴时间
	private String auditOpinion;//审核意见
	/**
	 * cancelReason 0 is also the default from the empty constructor, matching the listed code for
	 * none.
	 */
	private int cancelReason;//撤销原因 0无 1没人接 2临时有事
	/**
	 * auditState 0 is likewise the default, matching not yet audited; auditOpinion is a free
	 * String not tied to this code.
	 */
	private int auditState;//审核状态 0未审核1审核成功2审核失败
	/**
	 * kilometre is a double with no unit conversion and no check for negative values.
	 */
	private double kilometre;//公里数
	
	
	/**
	 * Takes all 55 fields positionally, in exactly the order the fields are declared. Many
	 * neighbouring parameters share a type (runs of String, double and int), so swapping two
	 * arguments compiles and silently stores values in the wrong fields; any change to this order
	 * must be mirrored at every call site.
	 */
	public OrderData(int orderId,int orderType,OrdermemberIdWork memberIdWork,OrdermemberMem memberMem,String orderNo,double price,String sentOrderTime,int noDisturb,int easyWash,String area,int deployType,int orderState,String position,String remarkMessage,String getOrderTime,String setOutTime,String startTime,
	String startPic1,String startPic2,String startPic3,String startPic4,String startPic5,String startPic6,String startPic7,String startPic8,String endPic1,String endPic2,String endPic3,String endPic4,String endPic5,String endPic6,String endPic7,String endPic8,String endTime,String evaluationTime,int evaluationLevel,String evaluationContent,String serviceContent,String carCar,double memMutualFund,double workMutualFund,OrderCar car,
	double taxiSubsidyBefore,double timeSubsidyBefore,double carSubsidyBefore,double taxiSubsidyAfter,double timeSubsidyAfter,double carSubsidyAfter,String taxiSubsidyTime,String timeSubsidyTime,String carSubsidyTime,String auditOpinion,int cancelReason,int auditState,double kilometre){
		this.orderId=orderId;
		this.orderType=orderType;
		this.memberIdWork=memberIdWork;
		this.memberMem=memberMem;
		this.orderNo=orderNo;
		this.price=price;
		this.sentOrderTime=sentOrderTime;
		this.noDisturb=noDisturb;
		this.easyWash=easyWash;
		this.area=area;
		this.deployType=deployType;
		this.orderState=orderState;
		this.position=position;
		this.remarkMessage=remarkMessage;
		this.getOrderTime=getOrderTime;
		this.setOutTime=setOutTime;
		this.startTime=startTime;
		this.startPic1=startPic1;
		this.startPic2=startPic2;
		this.startPic3=startPic3;
		this.startPic4=startPic4;
		this.startPic5=startPic5;
		this.startPic6=startPic6;
		this.startPic7=startPic7;
		this.startPic8=startPic8;
		this.endPic1=endPic1;
		this.endPic2=endPic2;
		this.endPic3=endPic3;
		this.endPic4=endPic4;
		this.endPic5=endPic5;
		this.endPic6=endPic6;
		this.endPic7=endPic7;
		this.endPic8=endPic8;
		this.endTime=endTime;
		this.evaluationTime=evaluationTime;
		this.evaluationLevel=evaluationLevel;
		this.evaluationContent=evaluationContent;
		this.serviceContent=serviceContent;
		this.carCar=carCar;
		this.memMutualFund=memMutualFund;
		this.workMutualFund=workMutualFund;
		this.car=car;
		this.taxiSubsidyBefore = taxiSubsidyBefore;
		this.timeSubsidyBefore=timeSubsidyBefore;
		this.carSubsidyBefore=carSubsidyBefore;
		this.taxiSubsidyAfter = taxiSubsidyAfter;
		this.timeSubsidyAfter=timeSubsidyAfter;
		this.carSubsidyAfter=carSubsidyAfter;
		this.taxiSubsidyTime=taxiSubsidyTime;
		this.timeSubsidyTime=timeSubsidyTime;
		this.carSubsidyTime=carSubsidyTime;
	    this.auditOpinion=auditOpinion;
	    this.cancelReason=cancelReason;
	    this.auditState=auditState;
	    this.kilometre=kilometre;
    }
	/**
	 * Leaves every int and double at 0 and every reference at null; for example getPrice returns
	 * 0.0 and getCar returns null until set.
	 */
	public OrderData(){
	}
	
	/**
	 * Each getter returns its field as stored, and each setter overwrites it with no checks, side
	 * effects or notification.
	 */
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public OrdermemberIdWork getMemberIdWork() {
		return memberIdWork;
	}
	public void setMemberIdWork(OrdermemberIdWork memberIdWork) {
		this.memberIdWork = memberIdWork;
	}

	public OrdermemberMem getMemberMem() {
		return memberMem;
	}
	public void setMemberMem(OrdermemberMem memberMem) {
		this.memberMem = memberMem;
	}

	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}

	public String getSentOrderTime() {
		return sentOrderTime;
	}
	public void setSentOrderTime(String sentOrderTime) {
		this.sentOrderTime = sentOrderTime;
	}
	
	public int getNoDisturb() {
		return noDisturb;
	}
	public void setNoDisturb(int noDisturb) {
		this.noDisturb = noDisturb;
	}
	
	public int getEasyWash() {
		return easyWash;
	}
	public void setEasyWash(int easyWash) {
		this.easyWash = easyWash;
	}
	
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	
	public int getDeployType() {
		return deployType;
	}
	public void setDeployType(int deployType) {
		this.deployType = deployType;
	}
	
	public int getOrderState() {
		return orderState;
	}
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	
	public String getRemarkMessage() {
		return remarkMessage;
	}
	public void setRemarkMessage(String remarkMessage) {
		this.remarkMessage = remarkMessage;
	}
	
	/**
	 * Because the field is named getOrderTime, JavaBeans naming yields the accessor
	 * getGetOrderTime and a property called getOrderTime rather than orderTime.
	 */
	public String getGetOrderTime() {
		return getOrderTime;
	}
	public void setGetOrderTime(String getOrderTime) {
		this.getOrderTime = getOrderTime;
	}
	
	/**
	 * The field setOutTime likewise gives the doubled accessor names getSetOutTime and
	 * setSetOutTime.
	 */
	public String getSetOutTime() {
		return setOutTime;
	}
	public void setSetOutTime(String setOutTime) {
		this.setOutTime = setOutTime;
	}
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String getStartPic1() {
		return startPic1;
	}
	public void setStartPic1(String startPic1) {
		this.startPic1 = startPic1;
	}

	public String getStartPic2() {
		return startPic2;
	}
	public void setStartPic2(String startPic2) {
		this.startPic2 = startPic2;
	}

	public String getStartPic3() {
		return startPic3;
	}
	public void setStartPic3(String startPic3) {
		this.startPic3 = startPic3;
	}

	public String getStartPic4() {
		return startPic4;
	}
	public void setStartPic4(String startPic4) {
		this.startPic4 = startPic4;
	}

	public String getStartPic5() {
		return startPic5;
	}
	public void setStartPic5(String startPic5) {
		this.startPic5 = startPic5;
	}

	public String getStartPic6() {
		return startPic6;
	}
	public void setStartPic6(String startPic6) {
		this.startPic6 = startPic6;
	}

	public String getStartPic7() {
		return startPic7;
	}
	public void setStartPic7(String startPic7) {
		this.startPic7 = startPic7;
	}

	public String getStartPic8() {
		return startPic8;
	}
	public void setStartPic8(String startPic8) {
		this.startPic8 = startPic8;
	}

	public String getEndPic1() {
		return endPic1;
	}
	public void setEndPic1(String endPic1) {
		this.endPic1 = endPic1;
	}

	public String getEndPic2() {
		return endPic2;
	}
	public void setEndPic2(String endPic2) {
		this.endPic2 = endPic2;
	}

	public String getEndPic3() {
		return endPic3;
	}
	public void setEndPic3(String endPic3) {
		this.endPic3 = endPic3;
	}

	public String getEndPic4() {
		return endPic4;
	}
	public void setEndPic4(String endPic4) {
		this.endPic4 = endPic4;
	}

	public String getEndPic5() {
		return endPic5;
	}
	public void setEndPic5(String endPic5) {
		this.endPic5 = endPic5;
	}

	public String getEndPic6() {
		return endPic6;
	}
	public void setEndPic6(String endPic6) {
		this.endPic6 = endPic6;
	}

	public String getEndPic7() {
		return endPic7;
	}
	public void setEndPic7(String endPic7) {
		this.endPic7 = endPic7;
	}

	public String getEndPic8() {
		return endPic8;
	}
	public void setEndPic8(String endPic8) {
		this.endPic8 = endPic8;
	}

	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEvaluationTime() {
		return evaluationTime;
	}
	public void setEvaluationTime(String evaluationTime) {
		this.evaluationTime = evaluationTime;
	}

	public int getEvaluationLevel() {
		return evaluationLevel;
	}
	public void setEvaluationLevel(int evaluationLevel) {
		this.evaluationLevel = evaluationLevel;
	}

	public String getEvaluationContent() {
		return evaluationContent;
	}
	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}

	public String getServiceContent() {
		return serviceContent;
	}
	public void setServiceContent(String serviceContent) {
		this.serviceContent = serviceContent;
	}

	public String getCarCar() {
		return carCar;
	}
	public void setCarCar(String carCar) {
		this.carCar = carCar;
	}

	public double getMemMutualFund() {
		return memMutualFund;
	}
	public void setMemMutualFund(double memMutualFund) {
		this.memMutualFund = memMutualFund;
	}

	public double getWorkMutualFund() {
		return workMutualFund;
	}
	public void setWorkMutualFund(double workMutualFund) {
		this.workMutualFund = workMutualFund;
	}

	public OrderCar getCar() {
		return car;
	}
	public void setCar(OrderCar car) {
		this.car = car;
	}

	/**
	 * The subsidy accessors below come in before/after pairs; setting an after value leaves the
	 * matching before value and its time untouched.
	 */
	public double getTaxiSubsidyBefore() {
		return taxiSubsidyBefore;
	}
	public void setTaxiSubsidyBefore(double taxiSubsidyBefore) {
		this.taxiSubsidyBefore = taxiSubsidyBefore;
	}
	public double getTimeSubsidyBefore() {
		return timeSubsidyBefore;
	}
	public void setTimeSubsidyBefore(double timeSubsidyBefore) {
		this.timeSubsidyBefore = timeSubsidyBefore;
	}
	public double getCarSubsidyBefore() {
		return carSubsidyBefore;
	}
	public void setCarSubsidyBefore(double carSubsidyBefore) {
		this.carSubsidyBefore = carSubsidyBefore;
	}
	public double getTaxiSubsidyAfter() {
		return taxiSubsidyAfter;
	}
	public void setTaxiSubsidyAfter(double taxiSubsidyAfter) {
		this.taxiSubsidyAfter = taxiSubsidyAfter;
	}
	public double getTimeSubsidyAfter() {
		return timeSubsidyAfter;
	}
	public void setTimeSubsidyAfter(double timeSubsidyAfter) {
		this.timeSubsidyAfter = timeSubsidyAfter;
	}
	public double getCarSubsidyAfter() {
		return carSubsidyAfter;
	}
	public void setCarSubsidyAfter(double carSubsidyAfter) {
		this.carSubsidyAfter = carSubsidyAfter;
	}
	public String getTaxiSubsidyTime() {
		return taxiSubsidyTime;
	}
	public void setTaxiSubsidyTime(String taxiSubsidyTime) {
		this.taxiSubsidyTime = taxiSubsidyTime;
	}
	public String getTimeSubsidyTime() {
		return timeSubsidyTime;
	}
	public void setTimeSubsidyTime(String timeSubsidyTime) {
		this.timeSubsidyTime = timeSubsidyTime;
	}
	public String getCarSubsidyTime() {
		return carSubsidyTime;
	}
	public void setCarSubsidyTime(String carSubsidyTime) {
		this.carSubsidyTime = carSubsidyTime;
	}
	
	public String getAuditOpinion() {
		return auditOpinion;
	}
	public void setAuditOpinion(String auditOpinion) {
		this.auditOpinion = auditOpinion;
	}
	
	public int getCancelReason() {
		return cancelReason;
	}
	public void setCancelReason(int cancelReason) {
		this.cancelReason = cancelReason;
	}
	
	public int getAuditState() {
		return auditState;
	}
	public void setAuditState(int auditState) {
		this.auditState = auditState;
	}
	
	public double getKilometre() {
		return kilometre;
	}
	public void setKilometre(double kilometre) {
		this.kilometre = kilometre;
	}
	
	/**
	 * Builds one line holding all 55 fields in declaration order. The nested member and car
	 * objects print through their own toString, and any null field prints as null.
	 */
	@Override
	public String toString() {
		return "OrderData [orderId=" + orderId + ", orderType=" + orderType + ", memberIdWork=" + memberIdWork
				+ ", memberMem=" + memberMem + ", orderNo=" + orderNo + ", price=" + price + ", sentOrderTime="
				+ sentOrderTime + ", noDisturb=" + noDisturb + ", easyWash=" + easyWash + ", area=" + area
				+ ", deployType=" + deployType + ", orderState=" + orderState + ", position=" + position
				+ ", remarkMessage=" + remarkMessage + ", getOrderTime=" + getOrderTime + ", setOutTime=" + setOutTime
				+ ", startTime=" + startTime + ", startPic1=" + startPic1 + ", startPic2=" + startPic2 + ", startPic3="
				+ startPic3 + ", startPic4=" + startPic4 + ", startPic5=" + startPic5 + ", startPic6=" + startPic6
				+ ", startPic7=" + startPic7 + ", startPic8=" + startPic8 + ", endPic1=" + endPic1 + ", endPic2="
				+ endPic2 + ", endPic3=" + endPic3 + ", endPic4=" + endPic4 + ", endPic5=" + endPic5 + ", endPic6="
				+ endPic6 + ", endPic7=" + endPic7 + ", endPic8=" + endPic8 + ", endTime=" + endTime
				+ ", evaluationTime=" + evaluationTime + ", evaluationLevel=" + evaluationLevel + ", evaluationContent="
				+ evaluationContent + ", serviceContent=" + serviceContent + ", carCar=" + carCar + ", memMutualFund="
				+ memMutualFund + ", workMutualFund=" + workMutualFund + ", car=" + car + ", taxiSubsidyBefore="
				+ taxiSubsidyBefore + ", timeSubsidyBefore=" + timeSubsidyBefore + ", carSubsidyBefore="
				+ carSubsidyBefore + ", taxiSubsidyAfter=" + taxiSubsidyAfter + ", timeSubsidyAfter=" + timeSubsidyAfter
				+ ", carSubsidyAfter=" + carSubsidyAfter + ", taxiSubsidyTime=" + taxiSubsidyTime + ", timeSubsidyTime="
				+ timeSubsidyTime + ", carSubsidyTime=" + carSubsidyTime + ", auditOpinion=" + auditOpinion
				+ ", cancelReason=" + cancelReason + ", auditState=" + auditState + ", kilometre=" + kilometre + "]";
	}

}
