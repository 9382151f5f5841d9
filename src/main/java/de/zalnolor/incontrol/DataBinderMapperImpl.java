/*
 * Picks the generated binding class for each data-bound layout of the app module and builds it
 * around an inflated root view. A static table turns each R.layout id into a dense local number
 * from 1 to 189. getDataBinder looks that number up, checks that the root view's tag is the
 * expected "layout/<name>_0" string, and constructs the matching binding, throwing when the tag
 * disagrees. getLayoutId runs the other way, from a tag back to an R.layout id, and answers only
 * for layouts held in the same table. convertBrIdToString names binding variable ids, and
 * collectDependencies lists the mappers of other modules that are asked about layouts this table
 * does not hold.
 */
package de.zalnolor.incontrol;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivationBinding;
import app.databinding.InstallmentSliderBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.CounterRecordEditBinding;
import app.databinding.ToolbarContentBinding;
import app.databinding.ProgressBinding;
import app.databinding.DowntimeMessageBinding;
import app.databinding.TelviVikBinding;
import app.databinding.EntryMainBindingImpl;
import app.databinding.OverviewBinding;
import app.databinding.CallChatBinding;
import app.databinding.EmailInputBinding;
import app.databinding.LockScreenBinding;
import app.databinding.FrameContainerBinding;
import app.databinding.InvoiceDetailsBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.ActivityLoginBindingImpl;
import app.databinding.ActivityLoginProgressBindingImpl;
import app.databinding.MainDrawerBinding;
import app.databinding.MainLayoutBinding;
import app.databinding.DataConsentBinding;
import app.databinding.StateContainerBinding;
import app.databinding.LoginFormBindingImpl;
import app.databinding.SyviVoBinding;
import app.databinding.VerificationCodeBinding;
import app.databinding.ButtonToolbarBinding;
import app.databinding.StepIndicatorBinding;
import app.databinding.AccountTokenBinding;
import app.databinding.DialogContainerBinding;
import app.databinding.ContentDialogBinding;
import app.databinding.IllustrationMessageBinding;
import app.databinding.ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl;
import app.databinding.DateInputDialogBinding;
import app.databinding.InfoCardBinding;
import app.databinding.AddMeterReadingScannerBindingImpl;
import app.databinding.ScannerTeaserBindingImpl;
import app.databinding.CardInfoBoxBinding;
import app.databinding.PlayStoreBinding;
import app.databinding.ChartBarBinding;
import app.databinding.BarChartBinding;
import app.databinding.HelpTileBinding;
import app.databinding.ContractIconBinding;
import app.databinding.LegendSecondBinding;
import app.databinding.CostTileBinding;
import app.databinding.CounterRecordEditTileBinding;
import app.databinding.MeterTypeOptionsBinding;
import app.databinding.CustomerSatisfactionBinding;
import app.databinding.DescriptionViewBinding;
import app.databinding.DialogBindingImpl;
import app.databinding.CostCircleDialogBinding;
import app.databinding.MissingDataBinding;
import app.databinding.DialogBinding3;
import app.databinding.InfoDialogBinding;
import app.databinding.InfoBoxDialogBinding;
import app.databinding.CloseButtonBinding;
import app.databinding.LearnMoreBinding;
import app.databinding.RetryDialogBinding;
import app.databinding.StepperDialogBinding;
import app.databinding.DialogMultipleButtonInfoBindingImpl;
import app.databinding.DismissDialogBinding;
import app.databinding.SatisfactionSurveyBinding;
import app.databinding.BottomSheetBindingImpl;
import app.databinding.DialogSingleButtonInfoBindingImpl;
import app.databinding.DialogTeaserBindingImpl;
import app.databinding.AlertDialogBinding;
import app.databinding.NotSupportedBinding;
import app.databinding.DialogBinding3;
import app.databinding.LinkableTextButtonBinding;
import app.databinding.DigitsBindingImpl;
import app.databinding.SubmitMeterReadingBinding;
import app.databinding.LegendBinding;
import app.databinding.LegendOnlyBinding;
import app.databinding.ElementMeterReadingListWithAddButtonBindingImpl;
import app.databinding.ConsumptionForecastBinding;
import app.databinding.DialogPrimaryButtonBinding;
import app.databinding.AccountMergeProgressBindingImpl;
import app.databinding.FragmentCarouselPageCalculatedCostBindingImpl;
import app.databinding.ScrollTileBinding;
import app.databinding.FragmentCarouselPageCurrentConsumptionBindingImpl;
import app.databinding.ForecastConsumptionBinding;
import app.databinding.AddedContractBinding;
import app.databinding.ContractCanceledBinding;
import app.databinding.MeterReadingsBinding;
import app.databinding.MeterEditBinding;
import app.databinding.MeterReadingDetailsBinding;
import app.databinding.CustomerRegistrationFragmentBinding;
import app.databinding.CustomerRegistrationValidationCodeBinding;
import app.databinding.RegistrationSecretBinding;
import app.databinding.DalmeZoBinding;
import app.databinding.MeterNumberBindingImpl;
import app.databinding.ProviderListBinding;
import app.databinding.FragmentDscHelpBindingImpl;
import app.databinding.DialogScrollBinding;
import app.databinding.AccountActivationBinding;
import app.databinding.ContractTileBinding;
import app.databinding.BackNextButtonsBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.LoginMethodFragmentBindingImpl;
import app.databinding.SwitchContractBinding;
import app.databinding.ListBinding;
import app.databinding.ContactFormBinding;
import app.databinding.ErrorScreenBinding;
import app.databinding.FaqContentBinding;
import app.databinding.FragmentFaqListBindingImpl;
import app.databinding.FaqSendSuccessBindingImpl;
import app.databinding.ScrollButtonBinding;
import app.databinding.InstallmentTeaserBinding;
import app.databinding.InstallmentsListBinding;
import app.databinding.FragmentInvoiceDetailsBindingImpl;
import app.databinding.DialogSingleButtonBinding;
import app.databinding.MaloIdInputFragmentBinding;
import app.databinding.WarningDialogBindingImpl;
import app.databinding.MigrateInfoDialogBinding;
import app.databinding.FragmentNavigationDrawerBindingImpl;
import app.databinding.FragmentOnboardingBindingImpl;
import app.databinding.FragmentOnboardingTourBindingImpl;
import app.databinding.EmptyStateBinding;
import app.databinding.LottieAnimationBinding;
import app.databinding.PreviousProviderBindingImpl;
import app.databinding.FragmentRegisterCustomerCredentialsBindingImpl;
import app.databinding.MeterInfoBinding;
import app.databinding.SelectionButtonsBinding;
import app.databinding.CostSliderBinding;
import app.databinding.ConsentBinding;
import app.databinding.TrackingSettingsBinding;
import app.databinding.TrackingSettingsFragmentBindingImpl;
import app.databinding.InstallmentsEditorBinding;
import app.databinding.ProgressDialogBinding;
import app.databinding.DialogBinding;
import app.databinding.FragmentSyviVoOnboardingBillingPeriodBindingImpl;
import app.databinding.RatingDialogBinding;
import app.databinding.InstallmentBindingImpl;
import app.databinding.PriceDialogBinding;
import app.databinding.FragmentSyviVoOnboardingSwitchBindingImpl;
import app.databinding.FragmentSyviVoProfileConsumptionBindingImpl;
import app.databinding.InstallmentDialogBinding;
import app.databinding.MeterReadingDialogBinding;
import app.databinding.PriceInputBinding;
import app.databinding.FriendsWelcomeBindingImpl;
import app.databinding.TextOnlyBinding;
import app.databinding.RecyclerViewBinding;
import app.databinding.InfoTileBinding;
import app.databinding.InvoicesListBinding;
import app.databinding.InvoicingTileBindingImpl;
import app.databinding.LogoTitleBinding;
import app.databinding.TileBindingImpl;
import app.databinding.ItemOnboardingPage3BindingImpl;
import app.databinding.TileFourTextBinding;
import app.databinding.TileTextBinding;
import app.databinding.ProviderItemBinding;
import app.databinding.AttentionInfoBoxBinding;
import app.databinding.SyncMessageBinding;
import app.databinding.InfoBoxTextBinding;
import app.databinding.InfoBoxBinding;
import app.databinding.SettingsTrackingBinding;
import app.databinding.ListContainerBinding;
import app.databinding.FillableSummaryBinding;
import app.databinding.EmailPasswordBinding;
import app.databinding.LoaderBinding;
import app.databinding.ContractSwitchMenuBinding;
import app.databinding.ContractSwitchBindingImpl;
import app.databinding.MeterInputBindingImpl;
import app.databinding.ConsumptionBinding;
import app.databinding.AttentionRowBinding;
import app.databinding.MeterReadingItemBinding;
import app.databinding.MeterReadingListBinding;
import app.databinding.MeterTypeBinding;
import app.databinding.MonthlyConsumptionBindingImpl;
import app.databinding.NotificationBannerBinding;
import app.databinding.NpsScaleBinding;
import app.databinding.NpsScaleThumbBinding;
import app.databinding.RelocationBinding;
import app.databinding.DescriptionBinding;
import app.databinding.ScheduleDialogBinding;
import app.databinding.ConfirmationButtonsBindingImpl;
import app.databinding.EntryContainerBinding;
import app.databinding.SettingRowBinding;
import app.databinding.SettingsTrackingRowBindingImpl;
import app.databinding.CounterBinding;
import app.databinding.TeaserBinding;
import app.databinding.TeaserBindingImpl;
import app.databinding.TeaserTileBindingImpl;
import app.databinding.CardOnlyBinding;
import app.databinding.SubmitProblemBinding;
import app.databinding.ToolbarBaseBindingImpl;
import app.databinding.ToolbarMainBindingImpl;
import app.databinding.ToolbarWithIconBinding;
import app.databinding.SimpleLayoutBindingImpl;
import app.databinding.WelcomeMonitorBindingImpl;
import app.databinding.DeliveryCardBinding;

import java.util.ArrayList;
import java.util.List;

public  class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 189 with no gaps and no repeats. 0 is left unused because
   * SparseIntArray.get answers 0 for a key it does not hold, so a looked-up value above 0 is what
   * marks a layout as owned here. The numbers follow the alphabetical order of the layout names.
   * They also decide which of the four switch blocks in getDataBinder has to hold each case.
   */
  private static final int LAYOUT_ACTIVITYACTIVATECUSTOMERACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYADJUSTINSTALLMENT = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCOUNTERRECORDEDIT = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMERREGISTRATIONDISABLED = 5;

  private static final int LAYOUT_ACTIVITYDATALOADING = 6;

  private static final int LAYOUT_ACTIVITYDOWNTIME = 7;

  private static final int LAYOUT_ACTIVITYENERGYCHECK = 8;

  private static final int LAYOUT_ACTIVITYENTRYMAIN = 9;

  private static final int LAYOUT_ACTIVITYFAQ = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACKCONTACT = 11;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYGENERICLOCKSCREEN = 13;

  private static final int LAYOUT_ACTIVITYINAPPREWORKONBOARDING = 14;

  private static final int LAYOUT_ACTIVITYINVOICEOVERLAY = 15;

  private static final int LAYOUT_ACTIVITYLICENSES = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYLOGINPROGRESS = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYPERMISSIONOBTAINAPPROVAL = 20;

  private static final int LAYOUT_ACTIVITYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYREGISTERFRIEND = 22;

  private static final int LAYOUT_ACTIVITYREGISTRATIONSWITCHER = 23;

  private static final int LAYOUT_ACTIVITYREGISTRATIONVERIFICATIONREQUEST = 24;

  private static final int LAYOUT_ACTIVITYSERVICERAMPDOWN = 25;

  private static final int LAYOUT_ACTIVITYSTEPS = 26;

  private static final int LAYOUT_ACTIVITYTOKENAPPLINK = 27;

  private static final int LAYOUT_ACTIVITYTRANSPARENTDIALOG = 28;

  private static final int LAYOUT_ACTIVITYWELCOMENOTIFICATIONS = 29;

  private static final int LAYOUT_ACTIVITYWELCOMESCREEN = 30;

  /**
   * Number 31 sorts after the welcome activities because its layout name has a second word that
   * this constant's name leaves out. The put in the static block is the only link between the
   * constant and that full layout name.
   */
  private static final int LAYOUT_ACTIVITYFRIENDSINVOICEIMPLAUSIBLEMETERREADINGS = 31;

  /**
   * Numbers 32 to 189 continue with the layouts that are not activities, still in name order. A
   * number only has to be unique and above 0, so a further layout can take 190 without renumbering
   * the others.
   */
  private static final int LAYOUT_ADDMETERREADINGDATE = 32;

  private static final int LAYOUT_ADDMETERREADINGFIRSTSTEPTILE = 33;

  private static final int LAYOUT_ADDMETERREADINGSCANNER = 34;

  private static final int LAYOUT_ADDMETERREADINGSCANNERTEASER = 35;

  private static final int LAYOUT_ADDMETERREADINGSECONDSTEPTILE = 36;

  private static final int LAYOUT_APIDEPRECATEDBANNER = 37;

  private static final int LAYOUT_BARCHART = 38;

  private static final int LAYOUT_CALCULATEDCOSTBARCHART = 39;

  private static final int LAYOUT_COMMONTILE = 40;

  private static final int LAYOUT_CONTRACTSWITCHICON = 41;

  private static final int LAYOUT_COSTCIRCLELEGENDITEM = 42;

  private static final int LAYOUT_COSTTILE = 43;

  private static final int LAYOUT_COUNTERRECORDTILE = 44;

  private static final int LAYOUT_COUNTERTYPELIST = 45;

  private static final int LAYOUT_CUSTOMERSATISFACTIONSCALE = 46;

  private static final int LAYOUT_DESCRIPTIONVIEW = 47;

  private static final int LAYOUT_DIALOGBASICBINARYOPTION = 48;

  private static final int LAYOUT_DIALOGCOSTCIRCLEDETAILSOVERLAY = 49;

  /**
   * 50 is the highest number handled by the first, unguarded switch in getDataBinder. The numbers
   * from 51 upward are reached through the blocks guarded by "> 50", "> 100" and "> 150".
   */
  private static final int LAYOUT_DIALOGDEMOMODE = 50;

  /**
   * 51 is the first number of the block guarded by "> 50", which runs up to 100.
   */
  private static final int LAYOUT_DIALOGDOUBLEBUTTONINFO = 51;

  private static final int LAYOUT_DIALOGGASINFOIOVERLAY = 52;

  private static final int LAYOUT_DIALOGLINKABLESINGLEBUTTONINFO = 53;

  private static final int LAYOUT_DIALOGMALOIDDETAILS = 54;

  private static final int LAYOUT_DIALOGMEKEXPLANATIONKWHAPP = 55;

  private static final int LAYOUT_DIALOGMEKREGISTRATIONERROR = 56;

  private static final int LAYOUT_DIALOGMETERNOTRECOGNIZED = 57;

  private static final int LAYOUT_DIALOGMULTIPLEBUTTONINFO = 58;

  private static final int LAYOUT_DIALOGNEWCDCIINFO = 59;

  private static final int LAYOUT_DIALOGNPSSURVEY = 60;

  private static final int LAYOUT_DIALOGSECTIONSOVERLAY = 61;

  private static final int LAYOUT_DIALOGSINGLEBUTTONINFO = 62;

  private static final int LAYOUT_DIALOGTEASER = 63;

  private static final int LAYOUT_DIALOGVIEWCHECKMETERREADING = 64;

  private static final int LAYOUT_DIALOGVIEWCONTRACTNOTSUPPORTED = 65;

  private static final int LAYOUT_DIALOGVIEWMETERREADINGLATETRANSMISSIONCOMPLETE = 66;

  private static final int LAYOUT_DIALOGVIEWSUPPORTCONTACTINFO = 67;

  private static final int LAYOUT_DIGITALDISPLAY = 68;

  private static final int LAYOUT_ELEMENTADDMETERREADINGBUTTONS = 69;

  private static final int LAYOUT_ELEMENTINFIOILEGEND = 70;

  private static final int LAYOUT_ELEMENTINFIOILEGENDONLYHEADERNUMBER = 71;

  private static final int LAYOUT_ELEMENTMETERREADINGLISTWITHADDBUTTON = 72;

  private static final int LAYOUT_FORECASTTILE = 73;

  private static final int LAYOUT_FRAGMENTACCOUNTMERGEPREVIEW = 74;

  private static final int LAYOUT_FRAGMENTACCOUNTMERGEPROGRESS = 75;

  private static final int LAYOUT_FRAGMENTCAROUSELPAGECALCULATEDCOST = 76;

  private static final int LAYOUT_FRAGMENTCAROUSELPAGECHECKRESULT = 77;

  private static final int LAYOUT_FRAGMENTCAROUSELPAGECURRENTCONSUMPTION = 78;

  private static final int LAYOUT_FRAGMENTCAROUSELPAGEFORECASTCONSUMPTION = 79;

  private static final int LAYOUT_FRAGMENTCONTRACTADDED = 80;

  private static final int LAYOUT_FRAGMENTCONTRACTEXPIRED = 81;

  private static final int LAYOUT_FRAGMENTCOSTCONSUMPTIONBASE = 82;

  private static final int LAYOUT_FRAGMENTCOUNTERDECIMALS = 83;

  private static final int LAYOUT_FRAGMENTCOUNTERRECORDS = 84;

  private static final int LAYOUT_FRAGMENTCUSTOMERREGISTRATIONCODE = 85;

  private static final int LAYOUT_FRAGMENTCUSTOMERREGISTRATIONVALIDATIONCODE = 86;

  private static final int LAYOUT_FRAGMENTCUSTOMERSECRET = 87;

  private static final int LAYOUT_FRAGMENTDNBCUSTOMERID = 88;

  private static final int LAYOUT_FRAGMENTDNBMETERNUMBER = 89;

  private static final int LAYOUT_FRAGMENTDNBPROVIDER = 90;

  private static final int LAYOUT_FRAGMENTDSCHELP = 91;

  private static final int LAYOUT_FRAGMENTELECTRICITYTEASER = 92;

  private static final int LAYOUT_FRAGMENTENTRYACCOUNTACTIVATION = 93;

  private static final int LAYOUT_FRAGMENTENTRYCONTRACTMIGRATIONSUCCESS = 94;

  private static final int LAYOUT_FRAGMENTENTRYFRIENDSGREETING = 95;

  private static final int LAYOUT_FRAGMENTENTRYLOGIN = 96;

  private static final int LAYOUT_FRAGMENTENTRYLOGINMETHOD = 97;

  private static final int LAYOUT_FRAGMENTENTRYSWITCHCONTRACT = 98;

  private static final int LAYOUT_FRAGMENTFAQCONTACTCATEGORIES = 99;

  private static final int LAYOUT_FRAGMENTFAQCONTACTFORM = 100;

  /**
   * 101 is the first number of the block guarded by "> 100", which runs up to 150.
   */
  private static final int LAYOUT_FRAGMENTFAQCONTACTINFO = 101;

  private static final int LAYOUT_FRAGMENTFAQCONTENT = 102;

  private static final int LAYOUT_FRAGMENTFAQLIST = 103;

  private static final int LAYOUT_FRAGMENTFAQSENDSUCCESS = 104;

  private static final int LAYOUT_FRAGMENTGASTEASER = 105;

  private static final int LAYOUT_FRAGMENTINSTALLMENTCHECKCROSSSELLING = 106;

  private static final int LAYOUT_FRAGMENTINSTALLMENTSLIST = 107;

  private static final int LAYOUT_FRAGMENTINVOICEDETAILS = 108;

  private static final int LAYOUT_FRAGMENTINVOICELOADINGFAILED = 109;

  private static final int LAYOUT_FRAGMENTMALOIDINPUT = 110;

  private static final int LAYOUT_FRAGMENTMETERREADINGFORCEDSAVEWARNING = 111;

  private static final int LAYOUT_FRAGMENTMIGRATEINFO = 112;

  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 113;

  private static final int LAYOUT_FRAGMENTONBOARDING = 114;

  private static final int LAYOUT_FRAGMENTONBOARDINGTOUR = 115;

  private static final int LAYOUT_FRAGMENTONBOARDINGWELCOME = 116;

  private static final int LAYOUT_FRAGMENTONBOARDINGWITHANIMATION = 117;

  private static final int LAYOUT_FRAGMENTPREVIOUSPROVIDER = 118;

  private static final int LAYOUT_FRAGMENTREGISTERCUSTOMERCREDENTIALS = 119;

  private static final int LAYOUT_FRAGMENTSANITYCHECKINFO = 120;

  private static final int LAYOUT_FRAGMENTSANITYCHECKREASONS = 121;

  private static final int LAYOUT_FRAGMENTTESTSLIDER = 122;

  private static final int LAYOUT_FRAGMENTTRACKINGCONSENTPREVIEW = 123;

  private static final int LAYOUT_FRAGMENTTRACKINGCONSENTSETTINGS = 124;

  private static final int LAYOUT_FRAGMENTTRACKINGSETTINGS = 125;

  private static final int LAYOUT_FRAGMENTFRIENDSINSTALLMENTSEDITOR = 126;

  private static final int LAYOUT_FRAGMENTFRIENDSINVOICEPROGRESS = 127;

  private static final int LAYOUT_FRAGMENTFRIENDSINVOICESWITCH = 128;

  private static final int LAYOUT_FRAGMENTFRIENDSONBOARDINGBILLINGPERIOD = 129;

  private static final int LAYOUT_FRAGMENTFRIENDSONBOARDINGCONSUMPTION = 130;

  private static final int LAYOUT_FRAGMENTFRIENDSONBOARDINGINSTALLMENTS = 131;

  private static final int LAYOUT_FRAGMENTFRIENDSONBOARDINGPRICE = 132;

  private static final int LAYOUT_FRAGMENTFRIENDSONBOARDINGSWITCH = 133;

  private static final int LAYOUT_FRAGMENTFRIENDSPROFILECONSUMPTION = 134;

  private static final int LAYOUT_FRAGMENTFRIENDSPROFILEINSTALLMENTS = 135;

  private static final int LAYOUT_FRAGMENTFRIENDSPROFILELASTPERIOD = 136;

  private static final int LAYOUT_FRAGMENTFRIENDSPROFILEPRICE = 137;

  private static final int LAYOUT_FRAGMENTFRIENDSWELCOME = 138;

  private static final int LAYOUT_GREYBOX = 139;

  private static final int LAYOUT_HORIZONTALNUMBERSLIDER = 140;

  private static final int LAYOUT_INFOTILE = 141;

  private static final int LAYOUT_INVOICESFRAGMENT = 142;

  private static final int LAYOUT_INVOICINGTILE = 143;

  private static final int LAYOUT_ITEMONBOARDINGPAGE1 = 144;

  private static final int LAYOUT_ITEMONBOARDINGPAGE2 = 145;

  private static final int LAYOUT_ITEMONBOARDINGPAGE3 = 146;

  private static final int LAYOUT_ITEMONBOARDINGPAGE4 = 147;

  private static final int LAYOUT_ITEMONBOARDINGPAGE5 = 148;

  private static final int LAYOUT_ITEMPREVIOUSPROVIDER = 149;

  private static final int LAYOUT_LAYOUTINFOBOX = 150;

  /**
   * 151 is the first number of the last block, guarded by "> 150", which runs up to 189.
   */
  private static final int LAYOUT_LAYOUTINFOFOOTER = 151;

  private static final int LAYOUT_LAYOUTINFOFOOTERWITHBUTTON = 152;

  private static final int LAYOUT_LAYOUTINFOFOOTERWITHLINK = 153;

  private static final int LAYOUT_LAYOUTTRACKINGSETTINGS = 154;

  private static final int LAYOUT_LISTINFOBOX = 155;

  private static final int LAYOUT_LOADINGCIRCLEVIEW = 156;

  private static final int LAYOUT_LOGINFORMVIEW = 157;

  private static final int LAYOUT_LOGINPROGRESSVIEW = 158;

  private static final int LAYOUT_MENUHEADER = 159;

  private static final int LAYOUT_MENUHEADERITEM = 160;

  private static final int LAYOUT_METEREDITVIEW = 161;

  private static final int LAYOUT_METERREADINGCOUNTERRECORD = 162;

  private static final int LAYOUT_METERREADINGHEADERROW = 163;

  private static final int LAYOUT_METERREADINGROW = 164;

  private static final int LAYOUT_METERREADINGSFRAGMENT = 165;

  private static final int LAYOUT_METERTYPEOPTIONBOX = 166;

  private static final int LAYOUT_MONTHLYCONSUMPTIONTILE = 167;

  private static final int LAYOUT_NOTIFICATIONBANNER = 168;

  private static final int LAYOUT_NPSSCALE = 169;

  private static final int LAYOUT_NPSSCALETHUMB = 170;

  private static final int LAYOUT_RELOCATIONWIZARD = 171;

  private static final int LAYOUT_REMINDERDESCRIPTION = 172;

  private static final int LAYOUT_REMINDEREDITTIME = 173;

  private static final int LAYOUT_SERVICERAMPDOWNBANNER = 174;

  private static final int LAYOUT_SETTINGSFRAGMENT = 175;

  private static final int LAYOUT_SETTINGSROW = 176;

  private static final int LAYOUT_SETTINGSTRACKINGROW = 177;

  private static final int LAYOUT_STEPPER = 178;

  private static final int LAYOUT_TEASERCOLLAPSED = 179;

  private static final int LAYOUT_TEASEREXPANDED = 180;

  private static final int LAYOUT_TEASERTILE = 181;

  private static final int LAYOUT_TILEFORECASTERRORCUSTOMER = 182;

  private static final int LAYOUT_TILEFORECASTERRORFRIEND = 183;

  private static final int LAYOUT_TOOLBARBASE = 184;

  private static final int LAYOUT_TOOLBARMAIN = 185;

  private static final int LAYOUT_TOOLBARTRANSPARENT = 186;

  private static final int LAYOUT_USAGEUPDATEDBANNER = 187;

  /**
   * 188 is put for welcome_monitor in the static block, and its case builds
   * WelcomeMonitorBindingImpl. The constant's name does not follow the layout name, so trace it by
   * its value or by the layout, not by its spelling.
   */
  private static final int LAYOUT_DALMEZO = 188;

  /**
   * 189 is the highest local number. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * closes the last switch block.
   */
  private static final int LAYOUT_WELCOMEMONITORTABLE = 189;

  // Maps R.layout ids to the local layout numbers used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(189);

  static {
    // Runs once, when the class is initialised, so the table is full before any method of this
    // class can read it. Each put maps the R.layout id that the build tools assign to the stable
    // local number. getDataBinder and getLayoutId both depend on every owned layout having exactly
    // one put here. A layout left out is treated as foreign: getDataBinder returns null for it and
    // getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_customer_account, LAYOUT_ACTIVITYACTIVATECUSTOMERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adjust_installment, LAYOUT_ACTIVITYADJUSTINSTALLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_counter_record_edit, LAYOUT_ACTIVITYCOUNTERRECORDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_registration_disabled, LAYOUT_ACTIVITYCUSTOMERREGISTRATIONDISABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_loading, LAYOUT_ACTIVITYDATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_downtime, LAYOUT_ACTIVITYDOWNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_energy_check, LAYOUT_ACTIVITYENERGYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry_main, LAYOUT_ACTIVITYENTRYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_contact, LAYOUT_ACTIVITYFEEDBACKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_lock_screen, LAYOUT_ACTIVITYGENERICLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_in_app_rework_onboarding, LAYOUT_ACTIVITYINAPPREWORKONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_overlay, LAYOUT_ACTIVITYINVOICEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_licenses, LAYOUT_ACTIVITYLICENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_progress, LAYOUT_ACTIVITYLOGINPROGRESS);
    // activity_main has one R.layout id even though it has a default variant and a sw600dp-land
    // variant. Both variants therefore share local number 19, and getDataBinder tells them apart
    // only by the tag of the root view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_obtain_approval, LAYOUT_ACTIVITYPERMISSIONOBTAINAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_friend, LAYOUT_ACTIVITYREGISTERFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_switcher, LAYOUT_ACTIVITYREGISTRATIONSWITCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_verification_request, LAYOUT_ACTIVITYREGISTRATIONVERIFICATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_ramp_down, LAYOUT_ACTIVITYSERVICERAMPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_steps, LAYOUT_ACTIVITYSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_app_link, LAYOUT_ACTIVITYTOKENAPPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent_dialog, LAYOUT_ACTIVITYTRANSPARENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_notifications, LAYOUT_ACTIVITYWELCOMENOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_screen, LAYOUT_ACTIVITYWELCOMESCREEN);
    // Renaming this layout means changing three things together: this put, the tag string in case
    // 31 and that case's error text. Nothing else in the class refers to the layout by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yello_friends_invoice_implausible_meterreadings, LAYOUT_ACTIVITYFRIENDSINVOICEIMPLAUSIBLEMETERREADINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meter_reading_date, LAYOUT_ADDMETERREADINGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meter_reading_first_step_tile, LAYOUT_ADDMETERREADINGFIRSTSTEPTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meter_reading_scanner, LAYOUT_ADDMETERREADINGSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meter_reading_scanner_teaser, LAYOUT_ADDMETERREADINGSCANNERTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_meter_reading_second_step_tile, LAYOUT_ADDMETERREADINGSECONDSTEPTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.api_deprecated_banner, LAYOUT_APIDEPRECATEDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bar_chart, LAYOUT_BARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calculated_cost_bar_chart, LAYOUT_CALCULATEDCOSTBARCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tile, LAYOUT_COMMONTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contract_switch_icon, LAYOUT_CONTRACTSWITCHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cost_circle_legend_item, LAYOUT_COSTCIRCLELEGENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cost_tile, LAYOUT_COSTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_record_tile, LAYOUT_COUNTERRECORDTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.counter_type_list, LAYOUT_COUNTERTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_satisfaction_scale, LAYOUT_CUSTOMERSATISFACTIONSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_view, LAYOUT_DESCRIPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_basic_binary_option, LAYOUT_DIALOGBASICBINARYOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cost_circle_details_overlay, LAYOUT_DIALOGCOSTCIRCLEDETAILSOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_demo_mode, LAYOUT_DIALOGDEMOMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_double_button_info, LAYOUT_DIALOGDOUBLEBUTTONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gas_info_i_overlay, LAYOUT_DIALOGGASINFOIOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_linkable_single_button_info, LAYOUT_DIALOGLINKABLESINGLEBUTTONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_malo_id_details, LAYOUT_DIALOGMALOIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mek_explanation_kwhapp, LAYOUT_DIALOGMEKEXPLANATIONKWHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mek_registration_error, LAYOUT_DIALOGMEKREGISTRATIONERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_meter_not_recognized, LAYOUT_DIALOGMETERNOTRECOGNIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multiple_button_info, LAYOUT_DIALOGMULTIPLEBUTTONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_cdci_info, LAYOUT_DIALOGNEWCDCIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nps_survey, LAYOUT_DIALOGNPSSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sections_overlay, LAYOUT_DIALOGSECTIONSOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_button_info, LAYOUT_DIALOGSINGLEBUTTONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_teaser, LAYOUT_DIALOGTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_check_meterreading, LAYOUT_DIALOGVIEWCHECKMETERREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_contract_not_supported, LAYOUT_DIALOGVIEWCONTRACTNOTSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_meter_reading_late_transmission_complete, LAYOUT_DIALOGVIEWMETERREADINGLATETRANSMISSIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_support_contact_info, LAYOUT_DIALOGVIEWSUPPORTCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digital_display, LAYOUT_DIGITALDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_add_meterreading_buttons, LAYOUT_ELEMENTADDMETERREADINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_infioi_legend, LAYOUT_ELEMENTINFIOILEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_infioi_legend_only_header_number, LAYOUT_ELEMENTINFIOILEGENDONLYHEADERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.element_meter_reading_list_with_add_button, LAYOUT_ELEMENTMETERREADINGLISTWITHADDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forecast_tile, LAYOUT_FORECASTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_merge_preview, LAYOUT_FRAGMENTACCOUNTMERGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_merge_progress, LAYOUT_FRAGMENTACCOUNTMERGEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel_page_calculated_cost, LAYOUT_FRAGMENTCAROUSELPAGECALCULATEDCOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel_page_check_result, LAYOUT_FRAGMENTCAROUSELPAGECHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel_page_current_consumption, LAYOUT_FRAGMENTCAROUSELPAGECURRENTCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carousel_page_forecast_consumption, LAYOUT_FRAGMENTCAROUSELPAGEFORECASTCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_added, LAYOUT_FRAGMENTCONTRACTADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contract_expired, LAYOUT_FRAGMENTCONTRACTEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cost_consumption_base, LAYOUT_FRAGMENTCOSTCONSUMPTIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_decimals, LAYOUT_FRAGMENTCOUNTERDECIMALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_counter_records, LAYOUT_FRAGMENTCOUNTERRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_registration_code, LAYOUT_FRAGMENTCUSTOMERREGISTRATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_registration_validation_code, LAYOUT_FRAGMENTCUSTOMERREGISTRATIONVALIDATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_secret, LAYOUT_FRAGMENTCUSTOMERSECRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnb_customer_id, LAYOUT_FRAGMENTDNBCUSTOMERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnb_meter_number, LAYOUT_FRAGMENTDNBMETERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dnb_provider, LAYOUT_FRAGMENTDNBPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dsc_help, LAYOUT_FRAGMENTDSCHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_electricity_teaser, LAYOUT_FRAGMENTELECTRICITYTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_account_activation, LAYOUT_FRAGMENTENTRYACCOUNTACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_contract_migration_success, LAYOUT_FRAGMENTENTRYCONTRACTMIGRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_friends_greeting, LAYOUT_FRAGMENTENTRYFRIENDSGREETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_login, LAYOUT_FRAGMENTENTRYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_login_method, LAYOUT_FRAGMENTENTRYLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_entry_switch_contract, LAYOUT_FRAGMENTENTRYSWITCHCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_contact_categories, LAYOUT_FRAGMENTFAQCONTACTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_contact_form, LAYOUT_FRAGMENTFAQCONTACTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_contact_info, LAYOUT_FRAGMENTFAQCONTACTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_content, LAYOUT_FRAGMENTFAQCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_list, LAYOUT_FRAGMENTFAQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_send_success, LAYOUT_FRAGMENTFAQSENDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gas_teaser, LAYOUT_FRAGMENTGASTEASER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installment_check_cross_selling, LAYOUT_FRAGMENTINSTALLMENTCHECKCROSSSELLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_installments_list, LAYOUT_FRAGMENTINSTALLMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_details, LAYOUT_FRAGMENTINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_loading_failed, LAYOUT_FRAGMENTINVOICELOADINGFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_malo_id_input, LAYOUT_FRAGMENTMALOIDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meter_reading_forced_save_warning, LAYOUT_FRAGMENTMETERREADINGFORCEDSAVEWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_migrate_info, LAYOUT_FRAGMENTMIGRATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_tour, LAYOUT_FRAGMENTONBOARDINGTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_welcome, LAYOUT_FRAGMENTONBOARDINGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_with_animation, LAYOUT_FRAGMENTONBOARDINGWITHANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_previous_provider, LAYOUT_FRAGMENTPREVIOUSPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register_customer_credentials, LAYOUT_FRAGMENTREGISTERCUSTOMERCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sanity_check_info, LAYOUT_FRAGMENTSANITYCHECKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sanity_check_reasons, LAYOUT_FRAGMENTSANITYCHECKREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_slider, LAYOUT_FRAGMENTTESTSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_consent_preview, LAYOUT_FRAGMENTTRACKINGCONSENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_consent_settings, LAYOUT_FRAGMENTTRACKINGCONSENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tracking_settings, LAYOUT_FRAGMENTTRACKINGSETTINGS);
    // The puts from here to the friends welcome page use layout names with an extra word that the
    // LAYOUT_FRAGMENTFRIENDS constants leave out. The numbers 126 to 138 still follow the order of
    // the full layout names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_installments_editor, LAYOUT_FRAGMENTFRIENDSINSTALLMENTSEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_invoice_progress, LAYOUT_FRAGMENTFRIENDSINVOICEPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_invoice_switch, LAYOUT_FRAGMENTFRIENDSINVOICESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_onboarding_billing_period, LAYOUT_FRAGMENTFRIENDSONBOARDINGBILLINGPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_onboarding_consumption, LAYOUT_FRAGMENTFRIENDSONBOARDINGCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_onboarding_installments, LAYOUT_FRAGMENTFRIENDSONBOARDINGINSTALLMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_onboarding_price, LAYOUT_FRAGMENTFRIENDSONBOARDINGPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_onboarding_switch, LAYOUT_FRAGMENTFRIENDSONBOARDINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_profile_consumption, LAYOUT_FRAGMENTFRIENDSPROFILECONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_profile_installments, LAYOUT_FRAGMENTFRIENDSPROFILEINSTALLMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_profile_last_period, LAYOUT_FRAGMENTFRIENDSPROFILELASTPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_profile_price, LAYOUT_FRAGMENTFRIENDSPROFILEPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_yello_friends_welcome, LAYOUT_FRAGMENTFRIENDSWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grey_box, LAYOUT_GREYBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_number_slider, LAYOUT_HORIZONTALNUMBERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_tile, LAYOUT_INFOTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoices_fragment, LAYOUT_INVOICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoicing_tile, LAYOUT_INVOICINGTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page_1, LAYOUT_ITEMONBOARDINGPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page_2, LAYOUT_ITEMONBOARDINGPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page_3, LAYOUT_ITEMONBOARDINGPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page_4, LAYOUT_ITEMONBOARDINGPAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_onboarding_page_5, LAYOUT_ITEMONBOARDINGPAGE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_previous_provider, LAYOUT_ITEMPREVIOUSPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_box, LAYOUT_LAYOUTINFOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_footer, LAYOUT_LAYOUTINFOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infofooter_with_button, LAYOUT_LAYOUTINFOFOOTERWITHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infofooter_with_link, LAYOUT_LAYOUTINFOFOOTERWITHLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tracking_settings, LAYOUT_LAYOUTTRACKINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_info_box, LAYOUT_LISTINFOBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_circle_view, LAYOUT_LOADINGCIRCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_form_view, LAYOUT_LOGINFORMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_progress_view, LAYOUT_LOGINPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_header_item, LAYOUT_MENUHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_edit_view, LAYOUT_METEREDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_reading_counter_record, LAYOUT_METERREADINGCOUNTERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_reading_header_row, LAYOUT_METERREADINGHEADERROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_reading_row, LAYOUT_METERREADINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_readings_fragment, LAYOUT_METERREADINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meter_type_option_box, LAYOUT_METERTYPEOPTIONBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monthly_consumption_tile, LAYOUT_MONTHLYCONSUMPTIONTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_banner, LAYOUT_NOTIFICATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_scale, LAYOUT_NPSSCALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nps_scale_thumb, LAYOUT_NPSSCALETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relocation_wizard, LAYOUT_RELOCATIONWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_description, LAYOUT_REMINDERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reminder_edit_time, LAYOUT_REMINDEREDITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_ramp_down_banner, LAYOUT_SERVICERAMPDOWNBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fragment, LAYOUT_SETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_row, LAYOUT_SETTINGSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_tracking_row, LAYOUT_SETTINGSTRACKINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stepper, LAYOUT_STEPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_collapsed, LAYOUT_TEASERCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_expanded, LAYOUT_TEASEREXPANDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teaser_tile, LAYOUT_TEASERTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_forecast_error_customer, LAYOUT_TILEFORECASTERRORCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tile_forecast_error_friend, LAYOUT_TILEFORECASTERRORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_base, LAYOUT_TOOLBARBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_transparent, LAYOUT_TOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.usage_updated_banner, LAYOUT_USAGEUPDATEDBANNER);
    // welcome_monitor is stored under LAYOUT_DALMEZO, 188, and not under a constant named after
    // the layout. Its case in the last block checks the welcome_monitor tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_monitor, LAYOUT_DALMEZO);
    // This is the last of 189 puts, one for each LAYOUT_ constant. That count matches the initial
    // capacity given to the array, so filling the table does not make it grow.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_monitor_table, LAYOUT_WELCOMEMONITORTABLE);
  }

  /**
   * The layout id of a data-bound layout's root tag ("layout/<name>_0", or a qualified directory
   * such as "layout-sw600dp-land/<name>_0"), 0 for other tags. Only the
   * layouts this mapper owns (INTERNAL_LAYOUT_ID_LOOKUP) are answered.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives -1 here without calling indexOf, and -1 takes the early return. The
    // short-circuit in the next test means startsWith and endsWith are never called on null.
    int slash = tag == null ? -1 : tag.indexOf('/');
    // All three tests have to pass: the tag must contain a slash, start with "layout" and end with
    // the "_0" root suffix. The "layout" prefix also admits qualified folders such as
    // "layout-sw600dp-land". For example, "binding_3" has no slash and "layout/foo_1" lacks the
    // suffix, so both give 0.
    if (slash < 0 || !tag.startsWith("layout") || !tag.endsWith("_0")) {
      // 0 is the answer for every tag that cannot be turned into an owned layout. It is the same
      // value that the lookup table yields for a miss.
      return 0;
    }
    // The name between the slash and the suffix is looked up as a public static field of R.layout
    // by reflection, so this class keeps no table of names for the reverse direction.
    try {
      // For "layout-sw600dp-land/activity_main_0" the slash is at index 19. The substring runs
      // from 20 to the length minus 2 and yields "activity_main", and getInt(null) reads that
      // static field's id. Because the tag ends with "_0", the slash is at least three characters
      // from the end, so the start index never passes the end index. "layout/_0" yields the empty
      // name, which matches no field.
      int layoutId = R.layout.class.getField(tag.substring(slash + 1, tag.length() - 2)).getInt(null);
      // A name that R.layout holds but the table does not, such as a layout without data binding,
      // looks up to 0. It therefore gives 0 rather than its own id, so only owned layouts are ever
      // reported.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // NoSuchFieldException for an unknown name and IllegalAccessException are both
      // ReflectiveOperationException. A bad name therefore ends here with 0 instead of reaching
      // the caller as an exception.
      return 0;
    }
  }

  /**
   * The name of a data-binding variable id (BR), for the ids this module's bindings use: 0 is the
   * "_all" id every module has, 25 the screens' viewModel variable. Unknown ids give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Each id the switch lists returns its name, and any other id falls to the default. That
    // includes ids that belong to variables declared only in other modules.
    switch (localId) {
      // 0 is named "_all", the name the androidx data binding library gives to the id that reports
      // a change of every property at once.
      case 0: return "_all";
      // The number 25 is written as a literal and not read from a generated constant. Nothing in
      // this class keeps it in step with the variable's actual id.
      case 25: return "viewModel";
      // Every unlisted id gets null, not an empty string, so callers have to treat null as not
      // found.
      default: return null;
    }
  }

  /**
   * Returns the other mappers that the androidx data binding runtime adds to its merged mapper
   * next to this one. Each call creates a new list and five new mapper instances, always in the
   * same order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 5 equals the five adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper of the androidx data binding library comes first. The four after it
    // are mappers generated for other modules of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // These mappers are written with full package names because each of them shares the simple
    // name DataBinderMapperImpl with this class.
    result.add(new com.dorledor.dabirva.DataBinderMapperImpl());
    result.add(new de.zalnolor.incontrol.common_ui.DataBinderMapperImpl());
    result.add(new de.zalnolor.repository.DataBinderMapperImpl());
    result.add(new de.zalnolor.repository_contract.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList, and this method keeps no reference to it.
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is an R.layout id, which is
   * translated through the table, and then the root's tag selects the class. The method returns
   * null when the table does not hold layoutId, which leaves the layout to other mappers. It
   * throws when the layout is owned but the tag is missing or matches none of the accepted forms.
   * Each successful call builds a new binding, and the mapper keeps no reference to it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId the static block never put, including 0 or a negative id, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every owned layout is handled inside this branch. Skipping it is what lets a foreign layout
    // fall through to the final null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all four switch blocks. It is compared with equals
      // against constant strings, so a tag that is not a String never matches and ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      // An owned layout whose root has no tag cannot be checked, so the call fails before any
      // switch runs. An unowned layout returns null instead, because it never reaches this test.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This first block covers numbers 1 to 50 and has no guard. Each case either returns or
      // throws, so a matched number never falls through into the later blocks. A number above 50
      // matches no case here and goes on to the guarded blocks.
      switch(localizedLayoutId) {
        // Only the unqualified tag is accepted for number 1. A root inflated from a qualified
        // folder such as layout-land would carry a different tag string and throw, because no
        // second variant is listed.
        case  LAYOUT_ACTIVITYACTIVATECUSTOMERACCOUNT: {
          if ("layout/activity_activate_customer_account_0".equals(tag)) {
            return new ActivationBinding(component, view);
          }
          // The message joins the received tag by string concatenation, which calls its toString.
          // When the tag is not a String, the message shows that object's text.
          throw new IllegalArgumentException("The tag for activity_activate_customer_account is invalid. Received: " + tag);
        }
        // activity_adjust_installment is bound with InstallmentSliderBinding. The class name and
        // the layout name share only one word, so the pairing is fixed only by this case and its
        // tag check.
        case  LAYOUT_ACTIVITYADJUSTINSTALLMENT: {
          if ("layout/activity_adjust_installment_0".equals(tag)) {
            return new InstallmentSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adjust_installment is invalid. Received: " + tag);
        }
        // A root that arrives under this layout id with another layout's tag, for example
        // "layout/activity_login_0", throws here instead of getting the login binding.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // CounterRecordEditBinding belongs to this activity. counter_record_tile, number 44, uses
        // the similarly named CounterRecordEditTileBinding, and the tag string keeps the two
        // apart.
        case  LAYOUT_ACTIVITYCOUNTERRECORDEDIT: {
          if ("layout/activity_counter_record_edit_0".equals(tag)) {
            return new CounterRecordEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_counter_record_edit is invalid. Received: " + tag);
        }
        // No other case constructs ToolbarContentBinding, so its constructor is only reached with
        // views tagged for the disabled-registration activity.
        case  LAYOUT_ACTIVITYCUSTOMERREGISTRATIONDISABLED: {
          if ("layout/activity_customer_registration_disabled_0".equals(tag)) {
            return new ToolbarContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_registration_disabled is invalid. Received: " + tag);
        }
        // ProgressBinding is built for the data-loading activity. The login progress view, 158,
        // uses LoaderBinding, and the friends invoice progress fragment, 127, uses
        // ProgressDialogBinding.
        case  LAYOUT_ACTIVITYDATALOADING: {
          if ("layout/activity_data_loading_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNTIME: {
          if ("layout/activity_downtime_0".equals(tag)) {
            return new DowntimeMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_downtime is invalid. Received: " + tag);
        }
        // In this class, the tag test is the only thing that ties TelviVikBinding to
        // activity_energy_check.
        case  LAYOUT_ACTIVITYENERGYCHECK: {
          if ("layout/activity_energy_check_0".equals(tag)) {
            return new TelviVikBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_energy_check is invalid. Received: " + tag);
        }
        // The caller's component and view are passed straight to the constructor. This case adds
        // no state of its own.
        case  LAYOUT_ACTIVITYENTRYMAIN: {
          if ("layout/activity_entry_main_0".equals(tag)) {
            return new EntryMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry_main is invalid. Received: " + tag);
        }
        // activity_faq is bound with OverviewBinding. The FAQ fragments 102 to 104 use
        // FaqContentBinding, FragmentFaqListBindingImpl and FaqSendSuccessBindingImpl instead.
        case  LAYOUT_ACTIVITYFAQ: {
          if ("layout/activity_faq_0".equals(tag)) {
            return new OverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKCONTACT: {
          if ("layout/activity_feedback_contact_0".equals(tag)) {
            return new CallChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_contact is invalid. Received: " + tag);
        }
        // The error message names the layout and not the class. A failed check therefore points at
        // the layout file whose root tag should be inspected.
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new EmailInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGENERICLOCKSCREEN: {
          if ("layout/activity_generic_lock_screen_0".equals(tag)) {
            return new LockScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generic_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINAPPREWORKONBOARDING: {
          if ("layout/activity_in_app_rework_onboarding_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_in_app_rework_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEOVERLAY: {
          if ("layout/activity_invoice_overlay_0".equals(tag)) {
            // InvoiceDetailsBinding and FragmentInvoiceDetailsBindingImpl are bound to different layouts.
            // Swapping the two class names would still compile. The pairing therefore has to be
            // checked against the layout named in the tag.
            return new InvoiceDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_overlay is invalid. Received: " + tag);
        }
        // activity_licenses gets WebViewBindingImpl. No other case builds that class.
        case  LAYOUT_ACTIVITYLICENSES: {
          if ("layout/activity_licenses_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_licenses is invalid. Received: " + tag);
        }
        // Number 17 is followed by activity_login_progress at 18. equals compares whole strings,
        // so "layout/activity_login_progress_0" never satisfies this case even though both names
        // begin with activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPROGRESS: {
          if ("layout/activity_login_progress_0".equals(tag)) {
            return new ActivityLoginProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_progress is invalid. Received: " + tag);
        }
        // Number 19 is the only layout here with two accepted tags. A root from the default folder
        // carries "layout/activity_main_0" and gets MainDrawerBinding. The sw600dp-land variant
        // carries "layout-sw600dp-land/activity_main_0" and gets MainLayoutBinding. Any other
        // folder, say "layout-land/activity_main_0", falls past both tests and throws.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          // This test comes after the default tag. The two strings cannot both match, so swapping
          // the two tests would not change any result.
          if ("layout-sw600dp-land/activity_main_0".equals(tag)) {
            return new MainLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONOBTAINAPPROVAL: {
          if ("layout/activity_permission_obtain_approval_0".equals(tag)) {
            return new DataConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_obtain_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new StateContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // activity_register_friend is built with LoginFormBindingImpl, while login_form_view, 157,
        // uses EmailPasswordBinding. The class names do not follow the layouts, so look up the
        // layout's case before changing either class.
        case  LAYOUT_ACTIVITYREGISTERFRIEND: {
          if ("layout/activity_register_friend_0".equals(tag)) {
            return new LoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_friend is invalid. Received: " + tag);
        }
        // activity_registration_switcher gets SyviVoBinding. The classes named FragmentSyviVo… at
        // 129, 133 and 134 belong to other layouts.
        case  LAYOUT_ACTIVITYREGISTRATIONSWITCHER: {
          if ("layout/activity_registration_switcher_0".equals(tag)) {
            return new SyviVoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_switcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONVERIFICATIONREQUEST: {
          if ("layout/activity_registration_verification_request_0".equals(tag)) {
            return new VerificationCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_verification_request is invalid. Received: " + tag);
        }
        // The service ramp-down activity uses ButtonToolbarBinding. The banner of a similar name,
        // 174, uses ConfirmationButtonsBindingImpl, a different class with its own tag.
        case  LAYOUT_ACTIVITYSERVICERAMPDOWN: {
          if ("layout/activity_service_ramp_down_0".equals(tag)) {
            return new ButtonToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_ramp_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTEPS: {
          if ("layout/activity_steps_0".equals(tag)) {
            return new StepIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKENAPPLINK: {
          if ("layout/activity_token_app_link_0".equals(tag)) {
            return new AccountTokenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_token_app_link is invalid. Received: " + tag);
        }
        // The transparent dialog activity gets DialogContainerBinding. The many dialog layouts
        // from 48 to 67 each use their own classes.
        case  LAYOUT_ACTIVITYTRANSPARENTDIALOG: {
          if ("layout/activity_transparent_dialog_0".equals(tag)) {
            return new DialogContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOMENOTIFICATIONS: {
          if ("layout/activity_welcome_notifications_0".equals(tag)) {
            return new ContentDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_notifications is invalid. Received: " + tag);
        }
        // Number 30, activity_welcome_screen, is the last activity whose constant follows its
        // layout name word for word.
        case  LAYOUT_ACTIVITYWELCOMESCREEN: {
          if ("layout/activity_welcome_screen_0".equals(tag)) {
            return new IllustrationMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_screen is invalid. Received: " + tag);
        }
        // The tag string and the error message of number 31 carry the full layout name, which the
        // constant's name shortens.
        case  LAYOUT_ACTIVITYFRIENDSINVOICEIMPLAUSIBLEMETERREADINGS: {
          if ("layout/activity_yello_friends_invoice_implausible_meterreadings_0".equals(tag)) {
            // ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl serves this activity, and MeterReadingListBinding serves
            // meter_readings_fragment further down. The names differ only by the suffix. A mix-up
            // would still compile but would build the wrong binding for the view.
            return new ActivitySyviVoInvoiceImplausibleMeterreadingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yello_friends_invoice_implausible_meterreadings is invalid. Received: " + tag);
        }
        // Number 32 is the first layout that is not an activity. add_meter_reading_date gets
        // DateInputDialogBinding.
        case  LAYOUT_ADDMETERREADINGDATE: {
          if ("layout/add_meter_reading_date_0".equals(tag)) {
            return new DateInputDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_meter_reading_date is invalid. Received: " + tag);
        }
        // The first and second step tiles, 33 and 36, use InfoCardBinding and CardInfoBoxBinding.
        // The two class names reuse the same words in a different order, so only the tags tell the
        // layouts apart.
        case  LAYOUT_ADDMETERREADINGFIRSTSTEPTILE: {
          if ("layout/add_meter_reading_first_step_tile_0".equals(tag)) {
            return new InfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_meter_reading_first_step_tile is invalid. Received: " + tag);
        }
        // The scanner at 34 and its teaser at 35 have separate Impl classes. A teaser root
        // inflated here would throw, because its tag ends in "_teaser_0".
        case  LAYOUT_ADDMETERREADINGSCANNER: {
          if ("layout/add_meter_reading_scanner_0".equals(tag)) {
            return new AddMeterReadingScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_meter_reading_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMETERREADINGSCANNERTEASER: {
          if ("layout/add_meter_reading_scanner_teaser_0".equals(tag)) {
            return new ScannerTeaserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_meter_reading_scanner_teaser is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDMETERREADINGSECONDSTEPTILE: {
          if ("layout/add_meter_reading_second_step_tile_0".equals(tag)) {
            return new CardInfoBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_meter_reading_second_step_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_APIDEPRECATEDBANNER: {
          if ("layout/api_deprecated_banner_0".equals(tag)) {
            return new PlayStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for api_deprecated_banner is invalid. Received: " + tag);
        }
        // bar_chart gets ChartBarBinding, while calculated_cost_bar_chart, 39, gets
        // BarChartBinding. The class whose name reads like this layout belongs to the next case.
        case  LAYOUT_BARCHART: {
          if ("layout/bar_chart_0".equals(tag)) {
            return new ChartBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bar_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_CALCULATEDCOSTBARCHART: {
          if ("layout/calculated_cost_bar_chart_0".equals(tag)) {
            return new BarChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for calculated_cost_bar_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTILE: {
          if ("layout/common_tile_0".equals(tag)) {
            // HelpTileBinding, TeaserTileBindingImpl and FragmentDscHelpBindingImpl are three separate classes,
            // bound to common_tile, teaser_tile and fragment_dsc_help. Each class is created only
            // for the layout shown in its case.
            return new HelpTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for common_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTRACTSWITCHICON: {
          if ("layout/contract_switch_icon_0".equals(tag)) {
            return new ContractIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contract_switch_icon is invalid. Received: " + tag);
        }
        // cost_circle_legend_item uses LegendSecondBinding, while element_infioi_legend, 70, uses
        // LegendBinding. The similar names belong to different layouts.
        case  LAYOUT_COSTCIRCLELEGENDITEM: {
          if ("layout/cost_circle_legend_item_0".equals(tag)) {
            return new LegendSecondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cost_circle_legend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COSTTILE: {
          if ("layout/cost_tile_0".equals(tag)) {
            return new CostTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cost_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTERRECORDTILE: {
          if ("layout/counter_record_tile_0".equals(tag)) {
            return new CounterRecordEditTileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for counter_record_tile is invalid. Received: " + tag);
        }
        // counter_type_list gets MeterTypeOptionsBinding. The single option box inside such a
        // list, meter_type_option_box at 166, gets MeterTypeBinding.
        case  LAYOUT_COUNTERTYPELIST: {
          if ("layout/counter_type_list_0".equals(tag)) {
            return new MeterTypeOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for counter_type_list is invalid. Received: " + tag);
        }
        // customer_satisfaction_scale has CustomerSatisfactionBinding. The NPS survey dialog, 60,
        // and the NPS scale and thumb, 169 and 170, use three other classes.
        case  LAYOUT_CUSTOMERSATISFACTIONSCALE: {
          if ("layout/customer_satisfaction_scale_0".equals(tag)) {
            return new CustomerSatisfactionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_satisfaction_scale is invalid. Received: " + tag);
        }
        // description_view gets DescriptionViewBinding, while reminder_description, 172, gets
        // DescriptionBinding. The names differ by one word.
        case  LAYOUT_DESCRIPTIONVIEW: {
          if ("layout/description_view_0".equals(tag)) {
            return new DescriptionViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for description_view is invalid. Received: " + tag);
        }
        // dialog_basic_binary_option builds DialogBindingImpl. DialogBinding without the suffix is
        // built for a different layout, number 128.
        case  LAYOUT_DIALOGBASICBINARYOPTION: {
          if ("layout/dialog_basic_binary_option_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_basic_binary_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOSTCIRCLEDETAILSOVERLAY: {
          if ("layout/dialog_cost_circle_details_overlay_0".equals(tag)) {
            return new CostCircleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cost_circle_details_overlay is invalid. Received: " + tag);
        }
        // Number 50 is the last case of the unguarded block. dialog_demo_mode gets
        // MissingDataBinding.
        case  LAYOUT_DIALOGDEMOMODE: {
          if ("layout/dialog_demo_mode_0".equals(tag)) {
            return new MissingDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_demo_mode is invalid. Received: " + tag);
        }
      }
      // This block covers numbers 51 to 100, and the guard skips it for 1 to 50, which the first
      // block has already settled. A case for 50 or less placed here would never run, because its
      // guard would be false.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // Number 51 opens the "> 50" block. A number from 51 to 100 that matches this switch
          // returns or throws, so it never reaches the later blocks.
          case  LAYOUT_DIALOGDOUBLEBUTTONINFO: {
            if ("layout/dialog_double_button_info_0".equals(tag)) {
              return new DialogBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_double_button_info is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGGASINFOIOVERLAY: {
            if ("layout/dialog_gas_info_i_overlay_0".equals(tag)) {
              return new InfoDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gas_info_i_overlay is invalid. Received: " + tag);
          }
          // The linkable single-button dialog gets InfoBoxDialogBinding. InfoBoxTextBinding, 152,
          // and InfoBoxBinding, 153, belong to the two info footers.
          case  LAYOUT_DIALOGLINKABLESINGLEBUTTONINFO: {
            if ("layout/dialog_linkable_single_button_info_0".equals(tag)) {
              return new InfoBoxDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_linkable_single_button_info is invalid. Received: " + tag);
          }
          // dialog_malo_id_details gets CloseButtonBinding. The malo id input fragment, 110, has
          // its own MaloIdInputFragmentBinding.
          case  LAYOUT_DIALOGMALOIDDETAILS: {
            if ("layout/dialog_malo_id_details_0".equals(tag)) {
              return new CloseButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_malo_id_details is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGMEKEXPLANATIONKWHAPP: {
            if ("layout/dialog_mek_explanation_kwhapp_0".equals(tag)) {
              return new LearnMoreBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_mek_explanation_kwhapp is invalid. Received: " + tag);
          }
          // dialog_mek_registration_error gets RetryDialogBinding. No other case constructs that
          // class.
          case  LAYOUT_DIALOGMEKREGISTRATIONERROR: {
            if ("layout/dialog_mek_registration_error_0".equals(tag)) {
              return new RetryDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_mek_registration_error is invalid. Received: " + tag);
          }
          // dialog_meter_not_recognized gets StepperDialogBinding, while the stepper layout, 178,
          // gets CounterBinding.
          case  LAYOUT_DIALOGMETERNOTRECOGNIZED: {
            if ("layout/dialog_meter_not_recognized_0".equals(tag)) {
              return new StepperDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_meter_not_recognized is invalid. Received: " + tag);
          }
          // dialog_multiple_button_info and dialog_single_button_info, 62, use Impl classes named
          // after their layouts, so these cases are easy to check by eye.
          case  LAYOUT_DIALOGMULTIPLEBUTTONINFO: {
            if ("layout/dialog_multiple_button_info_0".equals(tag)) {
              return new DialogMultipleButtonInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_multiple_button_info is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGNEWCDCIINFO: {
            if ("layout/dialog_new_cdci_info_0".equals(tag)) {
              return new DismissDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_new_cdci_info is invalid. Received: " + tag);
          }
          // dialog_nps_survey builds SatisfactionSurveyBinding. The scale inside the survey has
          // its own layouts and classes at 169 and 170.
          case  LAYOUT_DIALOGNPSSURVEY: {
            if ("layout/dialog_nps_survey_0".equals(tag)) {
              return new SatisfactionSurveyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_nps_survey is invalid. Received: " + tag);
          }
          // dialog_sections_overlay gets BottomSheetBindingImpl. No other case builds that class.
          case  LAYOUT_DIALOGSECTIONSOVERLAY: {
            if ("layout/dialog_sections_overlay_0".equals(tag)) {
              return new BottomSheetBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_sections_overlay is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGSINGLEBUTTONINFO: {
            if ("layout/dialog_single_button_info_0".equals(tag)) {
              return new DialogSingleButtonInfoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_single_button_info is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGTEASER: {
            if ("layout/dialog_teaser_0".equals(tag)) {
              return new DialogTeaserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_teaser is invalid. Received: " + tag);
          }
          // The check-meterreading dialog gets AlertDialogBinding, and the contract-not-supported
          // dialog, 65, gets NotSupportedBinding.
          case  LAYOUT_DIALOGVIEWCHECKMETERREADING: {
            if ("layout/dialog_view_check_meterreading_0".equals(tag)) {
              return new AlertDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_view_check_meterreading is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIEWCONTRACTNOTSUPPORTED: {
            if ("layout/dialog_view_contract_not_supported_0".equals(tag)) {
              return new NotSupportedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_view_contract_not_supported is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGVIEWMETERREADINGLATETRANSMISSIONCOMPLETE: {
            if ("layout/dialog_view_meter_reading_late_transmission_complete_0".equals(tag)) {
              return new DialogBinding3(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_view_meter_reading_late_transmission_complete is invalid. Received: " + tag);
          }
          // The support contact dialog gets LinkableTextButtonBinding. The linkable single-button
          // dialog, 53, uses InfoBoxDialogBinding instead.
          case  LAYOUT_DIALOGVIEWSUPPORTCONTACTINFO: {
            if ("layout/dialog_view_support_contact_info_0".equals(tag)) {
              return new LinkableTextButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_view_support_contact_info is invalid. Received: " + tag);
          }
          // digital_display gets DigitsBindingImpl.
          case  LAYOUT_DIGITALDISPLAY: {
            if ("layout/digital_display_0".equals(tag)) {
              return new DigitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for digital_display is invalid. Received: " + tag);
          }
          // element_add_meterreading_buttons gets SubmitMeterReadingBinding, so the class name
          // speaks of submitting while the layout speaks of adding.
          case  LAYOUT_ELEMENTADDMETERREADINGBUTTONS: {
            if ("layout/element_add_meterreading_buttons_0".equals(tag)) {
              return new SubmitMeterReadingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for element_add_meterreading_buttons is invalid. Received: " + tag);
          }
          // The full legend, 70, and the legend with only the header number, 71, use LegendBinding
          // and LegendOnlyBinding. The longer layout name gives a different tag string, so equals
          // never confuses the two.
          case  LAYOUT_ELEMENTINFIOILEGEND: {
            if ("layout/element_infioi_legend_0".equals(tag)) {
              return new LegendBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for element_infioi_legend is invalid. Received: " + tag);
          }
          case  LAYOUT_ELEMENTINFIOILEGENDONLYHEADERNUMBER: {
            if ("layout/element_infioi_legend_only_header_number_0".equals(tag)) {
              return new LegendOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for element_infioi_legend_only_header_number is invalid. Received: " + tag);
          }
          case  LAYOUT_ELEMENTMETERREADINGLISTWITHADDBUTTON: {
            if ("layout/element_meter_reading_list_with_add_button_0".equals(tag)) {
              // ElementMeterReadingListWithAddButtonBindingImpl is bound to element_meter_reading_list_with_add_button.
              // MeterReadingsBinding is bound to fragment_cost_consumption_base. Only the suffix
              // tells the two apart.
              return new ElementMeterReadingListWithAddButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for element_meter_reading_list_with_add_button is invalid. Received: " + tag);
          }
          // forecast_tile gets ConsumptionForecastBinding, while the forecast carousel page, 79,
          // gets ForecastConsumptionBinding. The two class names use the same words in swapped
          // order.
          case  LAYOUT_FORECASTTILE: {
            if ("layout/forecast_tile_0".equals(tag)) {
              return new ConsumptionForecastBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for forecast_tile is invalid. Received: " + tag);
          }
          // The account-merge preview uses DialogPrimaryButtonBinding, and the merge progress, 75,
          // uses AccountMergeProgressBindingImpl.
          case  LAYOUT_FRAGMENTACCOUNTMERGEPREVIEW: {
            if ("layout/fragment_account_merge_preview_0".equals(tag)) {
              return new DialogPrimaryButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_merge_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCOUNTMERGEPROGRESS: {
            if ("layout/fragment_account_merge_progress_0".equals(tag)) {
              return new AccountMergeProgressBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_merge_progress is invalid. Received: " + tag);
          }
          // The four carousel pages, 76 to 79, each have their own class. Two of them are Impl
          // classes named after their layouts, and two are not.
          case  LAYOUT_FRAGMENTCAROUSELPAGECALCULATEDCOST: {
            if ("layout/fragment_carousel_page_calculated_cost_0".equals(tag)) {
              return new FragmentCarouselPageCalculatedCostBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carousel_page_calculated_cost is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCAROUSELPAGECHECKRESULT: {
            if ("layout/fragment_carousel_page_check_result_0".equals(tag)) {
              return new ScrollTileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carousel_page_check_result is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCAROUSELPAGECURRENTCONSUMPTION: {
            if ("layout/fragment_carousel_page_current_consumption_0".equals(tag)) {
              return new FragmentCarouselPageCurrentConsumptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carousel_page_current_consumption is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCAROUSELPAGEFORECASTCONSUMPTION: {
            if ("layout/fragment_carousel_page_forecast_consumption_0".equals(tag)) {
              return new ForecastConsumptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_carousel_page_forecast_consumption is invalid. Received: " + tag);
          }
          // The contract-added fragment gets AddedContractBinding, and the contract-expired
          // fragment, 81, gets ContractCanceledBinding.
          case  LAYOUT_FRAGMENTCONTRACTADDED: {
            if ("layout/fragment_contract_added_0".equals(tag)) {
              return new AddedContractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contract_added is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTRACTEXPIRED: {
            if ("layout/fragment_contract_expired_0".equals(tag)) {
              return new ContractCanceledBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_contract_expired is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOSTCONSUMPTIONBASE: {
            if ("layout/fragment_cost_consumption_base_0".equals(tag)) {
              return new MeterReadingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_cost_consumption_base is invalid. Received: " + tag);
          }
          // fragment_counter_decimals uses MeterEditBinding, while meter_edit_view, 161, uses
          // MeterInputBindingImpl. Going by class name alone would lead to the wrong layout.
          case  LAYOUT_FRAGMENTCOUNTERDECIMALS: {
            if ("layout/fragment_counter_decimals_0".equals(tag)) {
              return new MeterEditBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_counter_decimals is invalid. Received: " + tag);
          }
          // fragment_counter_records gets MeterReadingDetailsBinding. The counter-record row
          // inside the meter readings, 162, gets ConsumptionBinding.
          case  LAYOUT_FRAGMENTCOUNTERRECORDS: {
            if ("layout/fragment_counter_records_0".equals(tag)) {
              return new MeterReadingDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_counter_records is invalid. Received: " + tag);
          }
          // Registration code 85, validation code 86 and customer secret 87 each have their own
          // binding class and tag.
          case  LAYOUT_FRAGMENTCUSTOMERREGISTRATIONCODE: {
            if ("layout/fragment_customer_registration_code_0".equals(tag)) {
              return new CustomerRegistrationFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_customer_registration_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCUSTOMERREGISTRATIONVALIDATIONCODE: {
            if ("layout/fragment_customer_registration_validation_code_0".equals(tag)) {
              return new CustomerRegistrationValidationCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_customer_registration_validation_code is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCUSTOMERSECRET: {
            if ("layout/fragment_customer_secret_0".equals(tag)) {
              return new RegistrationSecretBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_customer_secret is invalid. Received: " + tag);
          }
          // fragment_dnb_customer_id builds DalmeZoBinding. Do not confuse this with
          // LAYOUT_DALMEZO, number 188, whose case builds WelcomeMonitorBindingImpl.
          case  LAYOUT_FRAGMENTDNBCUSTOMERID: {
            if ("layout/fragment_dnb_customer_id_0".equals(tag)) {
              return new DalmeZoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dnb_customer_id is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDNBMETERNUMBER: {
            if ("layout/fragment_dnb_meter_number_0".equals(tag)) {
              return new MeterNumberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dnb_meter_number is invalid. Received: " + tag);
          }
          // fragment_dnb_provider gets ProviderListBinding. The single previous-provider row, 149,
          // gets ProviderItemBinding.
          case  LAYOUT_FRAGMENTDNBPROVIDER: {
            if ("layout/fragment_dnb_provider_0".equals(tag)) {
              return new ProviderListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dnb_provider is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDSCHELP: {
            if ("layout/fragment_dsc_help_0".equals(tag)) {
              return new FragmentDscHelpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dsc_help is invalid. Received: " + tag);
          }
          // The electricity teaser gets DialogScrollBinding, and the gas teaser, 105, gets
          // ScrollButtonBinding.
          case  LAYOUT_FRAGMENTELECTRICITYTEASER: {
            if ("layout/fragment_electricity_teaser_0".equals(tag)) {
              return new DialogScrollBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_electricity_teaser is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTENTRYACCOUNTACTIVATION: {
            if ("layout/fragment_entry_account_activation_0".equals(tag)) {
              return new AccountActivationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_account_activation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTENTRYCONTRACTMIGRATIONSUCCESS: {
            if ("layout/fragment_entry_contract_migration_success_0".equals(tag)) {
              return new ContractTileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_contract_migration_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTENTRYFRIENDSGREETING: {
            if ("layout/fragment_entry_friends_greeting_0".equals(tag)) {
              return new BackNextButtonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_friends_greeting is invalid. Received: " + tag);
          }
          // fragment_entry_login gets LoginFragmentBinding, and fragment_entry_login_method, 97,
          // gets LoginMethodFragmentBindingImpl. Only the second is an Impl class.
          case  LAYOUT_FRAGMENTENTRYLOGIN: {
            if ("layout/fragment_entry_login_0".equals(tag)) {
              return new LoginFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTENTRYLOGINMETHOD: {
            if ("layout/fragment_entry_login_method_0".equals(tag)) {
              return new LoginMethodFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_login_method is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTENTRYSWITCHCONTRACT: {
            if ("layout/fragment_entry_switch_contract_0".equals(tag)) {
              return new SwitchContractBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_entry_switch_contract is invalid. Received: " + tag);
          }
          // The FAQ contact categories fragment gets ListBinding. No other case builds that class.
          case  LAYOUT_FRAGMENTFAQCONTACTCATEGORIES: {
            if ("layout/fragment_faq_contact_categories_0".equals(tag)) {
              return new ListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_contact_categories is invalid. Received: " + tag);
          }
          // Number 100 is the last case guarded by "> 50". fragment_faq_contact_form gets
          // ContactFormBinding.
          case  LAYOUT_FRAGMENTFAQCONTACTFORM: {
            if ("layout/fragment_faq_contact_form_0".equals(tag)) {
              return new ContactFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_contact_form is invalid. Received: " + tag);
          }
        }
      }
      // This block covers numbers 101 to 150, and the guard skips it for 100 or less. A case for
      // such a number placed here would be unreachable.
      if(localizedLayoutId > 100) {
        switch(localizedLayoutId) {
          // Number 101 opens this block. The FAQ contact info fragment gets ErrorScreenBinding.
          case  LAYOUT_FRAGMENTFAQCONTACTINFO: {
            if ("layout/fragment_faq_contact_info_0".equals(tag)) {
              return new ErrorScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_contact_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAQCONTENT: {
            if ("layout/fragment_faq_content_0".equals(tag)) {
              return new FaqContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAQLIST: {
            if ("layout/fragment_faq_list_0".equals(tag)) {
              return new FragmentFaqListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAQSENDSUCCESS: {
            if ("layout/fragment_faq_send_success_0".equals(tag)) {
              return new FaqSendSuccessBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_faq_send_success is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTGASTEASER: {
            if ("layout/fragment_gas_teaser_0".equals(tag)) {
              return new ScrollButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_gas_teaser is invalid. Received: " + tag);
          }
          // The installment cross-selling fragment gets InstallmentTeaserBinding, and the
          // installments list, 107, gets InstallmentsListBinding.
          case  LAYOUT_FRAGMENTINSTALLMENTCHECKCROSSSELLING: {
            if ("layout/fragment_installment_check_cross_selling_0".equals(tag)) {
              return new InstallmentTeaserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_installment_check_cross_selling is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINSTALLMENTSLIST: {
            if ("layout/fragment_installments_list_0".equals(tag)) {
              return new InstallmentsListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_installments_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINVOICEDETAILS: {
            if ("layout/fragment_invoice_details_0".equals(tag)) {
              return new FragmentInvoiceDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invoice_details is invalid. Received: " + tag);
          }
          // fragment_invoice_loading_failed uses DialogSingleButtonBinding.
          // DialogSingleButtonInfoBindingImpl, 62, is a separate class for a separate dialog.
          case  LAYOUT_FRAGMENTINVOICELOADINGFAILED: {
            if ("layout/fragment_invoice_loading_failed_0".equals(tag)) {
              return new DialogSingleButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_invoice_loading_failed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMALOIDINPUT: {
            if ("layout/fragment_malo_id_input_0".equals(tag)) {
              return new MaloIdInputFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_malo_id_input is invalid. Received: " + tag);
          }
          // The forced-save warning gets WarningDialogBindingImpl, and the migrate info fragment,
          // 112, gets MigrateInfoDialogBinding.
          case  LAYOUT_FRAGMENTMETERREADINGFORCEDSAVEWARNING: {
            if ("layout/fragment_meter_reading_forced_save_warning_0".equals(tag)) {
              return new WarningDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_meter_reading_forced_save_warning is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMIGRATEINFO: {
            if ("layout/fragment_migrate_info_0".equals(tag)) {
              return new MigrateInfoDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_migrate_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
            if ("layout/fragment_navigation_drawer_0".equals(tag)) {
              return new FragmentNavigationDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
          }
          // The onboarding fragments 114 to 117 each get their own class. The welcome page, 116,
          // builds EmptyStateBinding.
          case  LAYOUT_FRAGMENTONBOARDING: {
            if ("layout/fragment_onboarding_0".equals(tag)) {
              return new FragmentOnboardingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGTOUR: {
            if ("layout/fragment_onboarding_tour_0".equals(tag)) {
              return new FragmentOnboardingTourBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_tour is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGWELCOME: {
            if ("layout/fragment_onboarding_welcome_0".equals(tag)) {
              return new EmptyStateBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGWITHANIMATION: {
            if ("layout/fragment_onboarding_with_animation_0".equals(tag)) {
              return new LottieAnimationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_with_animation is invalid. Received: " + tag);
          }
          // fragment_previous_provider gets PreviousProviderBindingImpl, while its list rows,
          // item_previous_provider at 149, get ProviderItemBinding.
          case  LAYOUT_FRAGMENTPREVIOUSPROVIDER: {
            if ("layout/fragment_previous_provider_0".equals(tag)) {
              return new PreviousProviderBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_previous_provider is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGISTERCUSTOMERCREDENTIALS: {
            if ("layout/fragment_register_customer_credentials_0".equals(tag)) {
              return new FragmentRegisterCustomerCredentialsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_register_customer_credentials is invalid. Received: " + tag);
          }
          // The sanity-check info fragment gets MeterInfoBinding, and the sanity-check reasons
          // fragment, 121, gets SelectionButtonsBinding.
          case  LAYOUT_FRAGMENTSANITYCHECKINFO: {
            if ("layout/fragment_sanity_check_info_0".equals(tag)) {
              return new MeterInfoBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sanity_check_info is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSANITYCHECKREASONS: {
            if ("layout/fragment_sanity_check_reasons_0".equals(tag)) {
              return new SelectionButtonsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sanity_check_reasons is invalid. Received: " + tag);
          }
          // fragment_test_slider gets CostSliderBinding, while horizontal_number_slider, 140, gets
          // RecyclerViewBinding.
          case  LAYOUT_FRAGMENTTESTSLIDER: {
            if ("layout/fragment_test_slider_0".equals(tag)) {
              return new CostSliderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_test_slider is invalid. Received: " + tag);
          }
          // Five tracking layouts, 123, 124, 125, 154 and 177, each have their own class:
          // ConsentBinding, TrackingSettingsBinding, TrackingSettingsFragmentBindingImpl,
          // SettingsTrackingBinding and SettingsTrackingRowBindingImpl.
          case  LAYOUT_FRAGMENTTRACKINGCONSENTPREVIEW: {
            if ("layout/fragment_tracking_consent_preview_0".equals(tag)) {
              return new ConsentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tracking_consent_preview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRACKINGCONSENTSETTINGS: {
            if ("layout/fragment_tracking_consent_settings_0".equals(tag)) {
              return new TrackingSettingsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tracking_consent_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRACKINGSETTINGS: {
            if ("layout/fragment_tracking_settings_0".equals(tag)) {
              return new TrackingSettingsFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tracking_settings is invalid. Received: " + tag);
          }
          // Numbers 126 to 138 are the friends fragments. In each of them, the tag and the message
          // carry the full layout name.
          case  LAYOUT_FRAGMENTFRIENDSINSTALLMENTSEDITOR: {
            if ("layout/fragment_yello_friends_installments_editor_0".equals(tag)) {
              return new InstallmentsEditorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_installments_editor is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSINVOICEPROGRESS: {
            if ("layout/fragment_yello_friends_invoice_progress_0".equals(tag)) {
              return new ProgressDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_invoice_progress is invalid. Received: " + tag);
          }
          // The friends invoice switch builds DialogBinding, the variant without a suffix.
          // DialogBindingImpl belongs to dialog_basic_binary_option, 48.
          case  LAYOUT_FRAGMENTFRIENDSINVOICESWITCH: {
            if ("layout/fragment_yello_friends_invoice_switch_0".equals(tag)) {
              return new DialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_invoice_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSONBOARDINGBILLINGPERIOD: {
            if ("layout/fragment_yello_friends_onboarding_billing_period_0".equals(tag)) {
              // FragmentSyviVoOnboardingBillingPeriodBindingImpl is bound here to the billing-period page. The
              // unnumbered MeterReadingDialogBinding is bound to the profile last-period page
              // below.
              return new FragmentSyviVoOnboardingBillingPeriodBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_onboarding_billing_period is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSONBOARDINGCONSUMPTION: {
            if ("layout/fragment_yello_friends_onboarding_consumption_0".equals(tag)) {
              return new RatingDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_onboarding_consumption is invalid. Received: " + tag);
          }
          // The onboarding installments page gets InstallmentBindingImpl, and the profile
          // installments page, 135, gets InstallmentDialogBinding.
          case  LAYOUT_FRAGMENTFRIENDSONBOARDINGINSTALLMENTS: {
            if ("layout/fragment_yello_friends_onboarding_installments_0".equals(tag)) {
              return new InstallmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_onboarding_installments is invalid. Received: " + tag);
          }
          // The onboarding price page gets PriceDialogBinding, while the profile price page, 137,
          // gets PriceInputBinding.
          case  LAYOUT_FRAGMENTFRIENDSONBOARDINGPRICE: {
            if ("layout/fragment_yello_friends_onboarding_price_0".equals(tag)) {
              return new PriceDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_onboarding_price is invalid. Received: " + tag);
          }
          // Onboarding switch 133 and profile consumption 134 use Impl classes whose names carry
          // SyviVo in place of the word the layout names use.
          case  LAYOUT_FRAGMENTFRIENDSONBOARDINGSWITCH: {
            if ("layout/fragment_yello_friends_onboarding_switch_0".equals(tag)) {
              return new FragmentSyviVoOnboardingSwitchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_onboarding_switch is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSPROFILECONSUMPTION: {
            if ("layout/fragment_yello_friends_profile_consumption_0".equals(tag)) {
              return new FragmentSyviVoProfileConsumptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_profile_consumption is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSPROFILEINSTALLMENTS: {
            if ("layout/fragment_yello_friends_profile_installments_0".equals(tag)) {
              return new InstallmentDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_profile_installments is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSPROFILELASTPERIOD: {
            if ("layout/fragment_yello_friends_profile_last_period_0".equals(tag)) {
              return new MeterReadingDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_profile_last_period is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSPROFILEPRICE: {
            if ("layout/fragment_yello_friends_profile_price_0".equals(tag)) {
              return new PriceInputBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_profile_price is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFRIENDSWELCOME: {
            if ("layout/fragment_yello_friends_welcome_0".equals(tag)) {
              return new FriendsWelcomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_yello_friends_welcome is invalid. Received: " + tag);
          }
          // grey_box gets TextOnlyBinding. No other case builds that class.
          case  LAYOUT_GREYBOX: {
            if ("layout/grey_box_0".equals(tag)) {
              return new TextOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for grey_box is invalid. Received: " + tag);
          }
          case  LAYOUT_HORIZONTALNUMBERSLIDER: {
            if ("layout/horizontal_number_slider_0".equals(tag)) {
              return new RecyclerViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for horizontal_number_slider is invalid. Received: " + tag);
          }
          case  LAYOUT_INFOTILE: {
            if ("layout/info_tile_0".equals(tag)) {
              return new InfoTileBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for info_tile is invalid. Received: " + tag);
          }
          // invoices_fragment gets InvoicesListBinding, and invoicing_tile, 143, gets
          // InvoicingTileBindingImpl.
          case  LAYOUT_INVOICESFRAGMENT: {
            if ("layout/invoices_fragment_0".equals(tag)) {
              return new InvoicesListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for invoices_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_INVOICINGTILE: {
            if ("layout/invoicing_tile_0".equals(tag)) {
              return new InvoicingTileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for invoicing_tile is invalid. Received: " + tag);
          }
          // Onboarding pages 1 to 5 have five distinct tags and five classes. Page 1 gets
          // LogoTitleBinding, page 4 TileFourTextBinding and page 5 TileTextBinding.
          case  LAYOUT_ITEMONBOARDINGPAGE1: {
            if ("layout/item_onboarding_page_1_0".equals(tag)) {
              return new LogoTitleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_onboarding_page_1 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMONBOARDINGPAGE2: {
            if ("layout/item_onboarding_page_2_0".equals(tag)) {
              // TileBindingImpl and ItemOnboardingPage3BindingImpl are bound to onboarding pages 2 and 3. Each
              // page layout has its own tag, so each page gets its own class.
              return new TileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_onboarding_page_2 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMONBOARDINGPAGE3: {
            if ("layout/item_onboarding_page_3_0".equals(tag)) {
              return new ItemOnboardingPage3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_onboarding_page_3 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMONBOARDINGPAGE4: {
            if ("layout/item_onboarding_page_4_0".equals(tag)) {
              return new TileFourTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_onboarding_page_4 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMONBOARDINGPAGE5: {
            if ("layout/item_onboarding_page_5_0".equals(tag)) {
              return new TileTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_onboarding_page_5 is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMPREVIOUSPROVIDER: {
            if ("layout/item_previous_provider_0".equals(tag)) {
              return new ProviderItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_previous_provider is invalid. Received: " + tag);
          }
          // Number 150 is the last case guarded by "> 100". layout_info_box gets
          // AttentionInfoBoxBinding.
          case  LAYOUT_LAYOUTINFOBOX: {
            if ("layout/layout_info_box_0".equals(tag)) {
              return new AttentionInfoBoxBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_info_box is invalid. Received: " + tag);
          }
        }
      }
      // This block covers numbers 151 to 189. A number above 150 passes every guard, so its case
      // would be found in any block. A number of 150 or less has to sit in a block whose guard it
      // passes.
      if(localizedLayoutId > 150) {
        switch(localizedLayoutId) {
          // Number 151 opens the last block. layout_info_footer gets SyncMessageBinding.
          case  LAYOUT_LAYOUTINFOFOOTER: {
            if ("layout/layout_info_footer_0".equals(tag)) {
              return new SyncMessageBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_info_footer is invalid. Received: " + tag);
          }
          // The footers with a button and with a link, 152 and 153, get InfoBoxTextBinding and
          // InfoBoxBinding. Their names are similar, but each sits in its own case.
          case  LAYOUT_LAYOUTINFOFOOTERWITHBUTTON: {
            if ("layout/layout_infofooter_with_button_0".equals(tag)) {
              return new InfoBoxTextBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_infofooter_with_button is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTINFOFOOTERWITHLINK: {
            if ("layout/layout_infofooter_with_link_0".equals(tag)) {
              return new InfoBoxBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_infofooter_with_link is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTRACKINGSETTINGS: {
            if ("layout/layout_tracking_settings_0".equals(tag)) {
              return new SettingsTrackingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_tracking_settings is invalid. Received: " + tag);
          }
          // list_info_box gets ListContainerBinding, and loading_circle_view, 156, gets
          // FillableSummaryBinding.
          case  LAYOUT_LISTINFOBOX: {
            if ("layout/list_info_box_0".equals(tag)) {
              return new ListContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for list_info_box is invalid. Received: " + tag);
          }
          case  LAYOUT_LOADINGCIRCLEVIEW: {
            if ("layout/loading_circle_view_0".equals(tag)) {
              return new FillableSummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for loading_circle_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINFORMVIEW: {
            if ("layout/login_form_view_0".equals(tag)) {
              return new EmailPasswordBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for login_form_view is invalid. Received: " + tag);
          }
          case  LAYOUT_LOGINPROGRESSVIEW: {
            if ("layout/login_progress_view_0".equals(tag)) {
              return new LoaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for login_progress_view is invalid. Received: " + tag);
          }
          // menu_header gets ContractSwitchMenuBinding, while each menu_header_item, 160, gets
          // ContractSwitchBindingImpl.
          case  LAYOUT_MENUHEADER: {
            if ("layout/menu_header_0".equals(tag)) {
              return new ContractSwitchMenuBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
          }
          case  LAYOUT_MENUHEADERITEM: {
            if ("layout/menu_header_item_0".equals(tag)) {
              return new ContractSwitchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for menu_header_item is invalid. Received: " + tag);
          }
          case  LAYOUT_METEREDITVIEW: {
            if ("layout/meter_edit_view_0".equals(tag)) {
              return new MeterInputBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_edit_view is invalid. Received: " + tag);
          }
          case  LAYOUT_METERREADINGCOUNTERRECORD: {
            if ("layout/meter_reading_counter_record_0".equals(tag)) {
              return new ConsumptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_reading_counter_record is invalid. Received: " + tag);
          }
          // The meter reading header row gets AttentionRowBinding, and the plain row, 164, gets
          // MeterReadingItemBinding.
          case  LAYOUT_METERREADINGHEADERROW: {
            if ("layout/meter_reading_header_row_0".equals(tag)) {
              return new AttentionRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_reading_header_row is invalid. Received: " + tag);
          }
          case  LAYOUT_METERREADINGROW: {
            if ("layout/meter_reading_row_0".equals(tag)) {
              return new MeterReadingItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_reading_row is invalid. Received: " + tag);
          }
          case  LAYOUT_METERREADINGSFRAGMENT: {
            if ("layout/meter_readings_fragment_0".equals(tag)) {
              return new MeterReadingListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_readings_fragment is invalid. Received: " + tag);
          }
          // meter_type_option_box gets MeterTypeBinding. Its list, counter_type_list at 45, gets
          // MeterTypeOptionsBinding.
          case  LAYOUT_METERTYPEOPTIONBOX: {
            if ("layout/meter_type_option_box_0".equals(tag)) {
              return new MeterTypeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for meter_type_option_box is invalid. Received: " + tag);
          }
          case  LAYOUT_MONTHLYCONSUMPTIONTILE: {
            if ("layout/monthly_consumption_tile_0".equals(tag)) {
              return new MonthlyConsumptionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for monthly_consumption_tile is invalid. Received: " + tag);
          }
          case  LAYOUT_NOTIFICATIONBANNER: {
            if ("layout/notification_banner_0".equals(tag)) {
              return new NotificationBannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for notification_banner is invalid. Received: " + tag);
          }
          // nps_scale and nps_scale_thumb, 169 and 170, get NpsScaleBinding and
          // NpsScaleThumbBinding. Their tags differ only by "_thumb", and equals on the whole
          // string keeps them apart.
          case  LAYOUT_NPSSCALE: {
            if ("layout/nps_scale_0".equals(tag)) {
              return new NpsScaleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nps_scale is invalid. Received: " + tag);
          }
          case  LAYOUT_NPSSCALETHUMB: {
            if ("layout/nps_scale_thumb_0".equals(tag)) {
              return new NpsScaleThumbBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for nps_scale_thumb is invalid. Received: " + tag);
          }
          case  LAYOUT_RELOCATIONWIZARD: {
            if ("layout/relocation_wizard_0".equals(tag)) {
              return new RelocationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for relocation_wizard is invalid. Received: " + tag);
          }
          // reminder_description gets DescriptionBinding, and reminder_edit_time, 173, gets
          // ScheduleDialogBinding.
          case  LAYOUT_REMINDERDESCRIPTION: {
            if ("layout/reminder_description_0".equals(tag)) {
              return new DescriptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for reminder_description is invalid. Received: " + tag);
          }
          case  LAYOUT_REMINDEREDITTIME: {
            if ("layout/reminder_edit_time_0".equals(tag)) {
              return new ScheduleDialogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for reminder_edit_time is invalid. Received: " + tag);
          }
          case  LAYOUT_SERVICERAMPDOWNBANNER: {
            if ("layout/service_ramp_down_banner_0".equals(tag)) {
              return new ConfirmationButtonsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for service_ramp_down_banner is invalid. Received: " + tag);
          }
          // settings_fragment gets EntryContainerBinding, and each settings_row, 176, gets
          // SettingRowBinding.
          case  LAYOUT_SETTINGSFRAGMENT: {
            if ("layout/settings_fragment_0".equals(tag)) {
              return new EntryContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for settings_fragment is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSROW: {
            if ("layout/settings_row_0".equals(tag)) {
              return new SettingRowBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for settings_row is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSTRACKINGROW: {
            if ("layout/settings_tracking_row_0".equals(tag)) {
              return new SettingsTrackingRowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for settings_tracking_row is invalid. Received: " + tag);
          }
          // stepper builds CounterBinding. StepperDialogBinding belongs to
          // dialog_meter_not_recognized, number 57.
          case  LAYOUT_STEPPER: {
            if ("layout/stepper_0".equals(tag)) {
              return new CounterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for stepper is invalid. Received: " + tag);
          }
          // teaser_collapsed gets TeaserBinding, and teaser_expanded, next, gets
          // TeaserBindingImpl. The two names differ only by the suffix, so the tag check is what
          // keeps a collapsed root away from the expanded class.
          case  LAYOUT_TEASERCOLLAPSED: {
            if ("layout/teaser_collapsed_0".equals(tag)) {
              return new TeaserBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for teaser_collapsed is invalid. Received: " + tag);
          }
          case  LAYOUT_TEASEREXPANDED: {
            if ("layout/teaser_expanded_0".equals(tag)) {
              return new TeaserBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for teaser_expanded is invalid. Received: " + tag);
          }
          case  LAYOUT_TEASERTILE: {
            if ("layout/teaser_tile_0".equals(tag)) {
              return new TeaserTileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for teaser_tile is invalid. Received: " + tag);
          }
          // The two forecast-error tiles, 182 and 183, use CardOnlyBinding and
          // SubmitProblemBinding, one class for each tile.
          case  LAYOUT_TILEFORECASTERRORCUSTOMER: {
            if ("layout/tile_forecast_error_customer_0".equals(tag)) {
              return new CardOnlyBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for tile_forecast_error_customer is invalid. Received: " + tag);
          }
          case  LAYOUT_TILEFORECASTERRORFRIEND: {
            if ("layout/tile_forecast_error_friend_0".equals(tag)) {
              return new SubmitProblemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for tile_forecast_error_friend is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARBASE: {
            if ("layout/toolbar_base_0".equals(tag)) {
              // ToolbarBaseBindingImpl and ToolbarMainBindingImpl are bound to toolbar_base and toolbar_main. A
              // view inflated from one toolbar layout cannot be bound with the other class,
              // because its tag would fail the check.
              return new ToolbarBaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_base is invalid. Received: " + tag);
          }
          case  LAYOUT_TOOLBARMAIN: {
            if ("layout/toolbar_main_0".equals(tag)) {
              return new ToolbarMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
          }
          // toolbar_transparent gets ToolbarWithIconBinding. It is not one of the two Impl toolbar
          // classes in the cases above.
          case  LAYOUT_TOOLBARTRANSPARENT: {
            if ("layout/toolbar_transparent_0".equals(tag)) {
              return new ToolbarWithIconBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
          }
          // usage_updated_banner gets SimpleLayoutBindingImpl. No other case builds that class.
          case  LAYOUT_USAGEUPDATEDBANNER: {
            if ("layout/usage_updated_banner_0".equals(tag)) {
              return new SimpleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for usage_updated_banner is invalid. Received: " + tag);
          }
          // Case 188 is found through the constant LAYOUT_DALMEZO, but its tag and message use the
          // welcome_monitor layout name. The class it builds also follows that layout name.
          case  LAYOUT_DALMEZO: {
            if ("layout/welcome_monitor_0".equals(tag)) {
              return new WelcomeMonitorBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_monitor is invalid. Received: " + tag);
          }
          // Number 189 is the last case, and welcome_monitor_table gets DeliveryCardBinding. Every
          // number from 1 to 189 now has a case that returns or throws.
          case  LAYOUT_WELCOMEMONITORTABLE: {
            if ("layout/welcome_monitor_table_0".equals(tag)) {
              return new DeliveryCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for welcome_monitor_table is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId is not in the table, since every owned number has a case that
    // either returns or throws. Null leaves the layout to whatever other mapper the caller asks
    // next.
    return null;
  }

  /**
   * Multi-view form, taking an array of root views for one layout. It translates the same ids and
   * checks the same tag, but every path through it ends in null, so no binding is created here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table lookup as the single-view form. An unowned id skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected, and later elements of the array are not read.
      final Object tag = views[0].getTag();
      // An owned layout whose first view has no tag fails with the same RuntimeException as in the
      // single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged owned layout and an unowned layout both end here with null.
    return null;
  }

}
