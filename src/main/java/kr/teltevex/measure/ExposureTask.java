/*
 * Runnable that sets exposure compensation on the static parameters held by Preview, then applies
 * them to Preview.camera; the step is fixed at construction.
 */
package kr.teltevex.measure;

class ExposureTask implements Runnable
{
	final Preview preview;
	private final int exposureStep;

	ExposureTask(Preview preview, int exposureStep)
	{
		this.preview = preview;
		this.exposureStep = exposureStep;
	}

	@Override
	public void run()
	{
		// Nothing changes until parameters exist. With min -12, max 12 and compensationStep 1.5,
		// step 10 gives 15 - 12 = 3, and step 20 gives 30 > 24, so 12.
		if (Preview.parameters == null)
			return;
		// Map the step onto the camera's compensation range, clamped at both ends
		if (exposureStep < 0)
			Preview.parameters.setExposureCompensation(Preview.parameters.getMinExposureCompensation());
		else if ((int) (exposureStep * Preview.compensationStep) > (Preview.parameters
				.getMaxExposureCompensation() - Preview.parameters.getMinExposureCompensation()))
			Preview.parameters.setExposureCompensation(Preview.parameters
					.getMaxExposureCompensation());
		else
			Preview.parameters.setExposureCompensation((int) (exposureStep * Preview.compensationStep) + Preview.parameters
					.getMinExposureCompensation());
		// The parameters are already changed before this call, so if applying throws, the
		// exception is only printed and the new value stays.
		try {
			Preview.camera.setParameters(Preview.parameters);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
