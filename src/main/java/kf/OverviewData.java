package kf;

/**
 * The overview's own data holder: OverviewProvider makes a fresh one for every OverviewHolder,
 * and the cost overview mapping only requires it to be there. It carries no fields.
 */
public class OverviewData {
}
