package com.mellaren.sun.mivinex.fragmentHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentHelper {


    /**
     * This method is used to Initialize fragment.
     */
    public static void initFragment(Fragment fragment, final int container,
                                    FragmentTransaction transaction, String fragmentTagName) {
        // Uses add, so a fragment already in the container stays underneath. The transaction is
        // committed here allowing state loss, and any exception is only printed.
        try {
            // With a null tag the fragment is added untagged and cannot later be found by tag.
            if (fragmentTagName != null) {
                transaction.add(container, fragment, fragmentTagName);
            } else {
                transaction.add(container, fragment);
            }
            // 0x1000: the "enter" transition flag
            transaction.setTransition(4096);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to replace fragment.
     */
    public static void replaceFragment(FragmentManager fm, Fragment fragment, final int container,
                                       FragmentTransaction transaction, String fragmentTagName) {
        // This boolean value is used to know, whether fragment is existing
        // in backstack or not.
        boolean addBackStack = checkBackStackIfFragmentExist(fm,
                fragmentTagName);
        System.out.println("addToBackStack:::::::::::::::::::" + addBackStack);

        // A null transaction does nothing, but fm is already used above and must not be null.
        if (transaction != null) {
            try {
                if (fragmentTagName != null) {
                    transaction.replace(container, fragment, fragmentTagName);
                    // A tag already in the back stack, compared ignoring case, is not pushed
                    // again. An untagged replace is never added to the back stack.
                    if (!addBackStack) {
                    transaction.addToBackStack(fragmentTagName);
                }

                } else {
                    transaction.replace(container, fragment);
                }

                // Runs earlier queued transactions first and must be called on the main thread.
                fm.executePendingTransactions();
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the replace is replayed on a new transaction and queued with commit(),
                // without running pending transactions again, which may be what threw; commit()
                // throws if state is already saved. A second exception is only printed.
                if (transaction != null) {
                    transaction = fm.beginTransaction();
                    try {
                        if (fragmentTagName != null) {
                            transaction.replace(container, fragment, fragmentTagName);
                            if (!addBackStack) {
                            transaction.addToBackStack(fragmentTagName);
                            }

                        } else {
                            transaction.replace(container, fragment);
                        }

                        transaction.commit();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * This method is used to remove fragment.
     */
    public static void removeFragment(Fragment fragment,
                                      FragmentTransaction transaction) {
        try {
            // Only records the removal, with nothing committed here, so it takes effect when the
            // caller commits.
            transaction.remove(fragment);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is used to check whether fragment is existing in
     * backstack or not.
     *
     * @return true if existing, false otherwise.
     */
    private static boolean checkBackStackIfFragmentExist(FragmentManager fm,
                                                         String tagname) {
        boolean isExisting = false;
        for (int entry = 0; entry < fm.getBackStackEntryCount(); entry++) {
            String tag = fm.getBackStackEntryAt(entry).getName();
            System.out.println("tag:::::::::::::::" + tag);
            // A null tag never matches, and neither do back-stack entries without a name.
            if (tagname != null && tagname.equalsIgnoreCase(tag)) {
                isExisting = true;
                break;
            }
        }

        return isExisting;
    }
}
