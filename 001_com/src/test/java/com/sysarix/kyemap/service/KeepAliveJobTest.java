package com.sysarix.kyemap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Keeping the location SDK alive: the job scheduler is asked for a periodic, persisted
 * check that runs while charging; once the check has run in this process it is not scheduled again.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveJobTest {

    @Test
    public void theAliveCheckIsScheduledUntilItHasRun() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobSchedulerManager manager = JobSchedulerManager.getJobSchedulerInstance(app);

        manager.startJobScheduler();
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        assertEquals(1, pending.size());
        JobInfo job = pending.get(0);
        assertEquals(AliveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        assertTrue(job.isPersisted());
        assertTrue(job.isRequireCharging());

        assertFalse(AliveJobService.isJobServiceAlive());
        AliveJobService service = Robolectric.buildService(AliveJobService.class).create().get();
        assertTrue(service.onStartJob(null)); // the system's parameters: nothing in them is read
        assertTrue(shadowOf(service).getIsJobFinished());
        assertTrue(AliveJobService.isJobServiceAlive());

        manager.stopJobScheduler();
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
        manager.startJobScheduler();
        assertTrue(scheduler.getAllPendingJobs().isEmpty());
    }
}
